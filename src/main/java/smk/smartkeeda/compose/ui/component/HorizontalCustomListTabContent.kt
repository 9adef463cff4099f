/*
 * Supplies the content of each pager page for a list of tabs: for a page index it looks up that
 * tab's string and passes it, with a nested scroll connection, to the caller's item layout. The
 * connection sends any horizontal scroll the content did not use to the shared pager state through
 * the given coroutine scope. Dragging past the edge of the content therefore moves the pager.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.gestures.scrollBy
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HorizontalCustomListTabContent(
    private val tabList: List<String>,
    private val itemLayout: @Composable (nestedScrollConnection: NestedScrollConnection, item: String) -> Unit,
    private val scope: CoroutineScope,
    private val pagerTabState: PagerState
) {

    @Composable
    operator fun invoke(pageScope: PagerScope, index: Int) {
        // An index outside tabList composes nothing for that page.
        tabList.getOrNull(index)?.let { item ->
            var offset by remember { mutableFloatStateOf(0f) }
            // Remembered without keys, so one connection lasts for as long as this page stays in
            // composition.
            val nestedScrollConnection = remember {
                /**
                 * Hands the horizontal scroll left over by the tab content to [pagerTabState].
                 * [offset] holds the last amount passed on to the pager.
                 * */
                object : NestedScrollConnection {
                    override fun onPostScroll(
                        consumed: Offset,
                        available: Offset,
                        source: NestedScrollSource
                    ): Offset {
                        // While the pager is already moving, nothing is consumed and the leftover
                        // scroll goes on to other parents.
                        if (pagerTabState.isScrollInProgress) return Offset.Zero
                        val delta = available.x
                        offset = delta
                        // Negating the leftover drag turns it into a pager scroll, e.g. an
                        // available.x of -30 scrolls the pager by 30 pixels; the scroll runs
                        // asynchronously in scope.
                        scope.launch { pagerTabState.scrollBy(-delta) }
                        // All of the horizontal leftover is reported as consumed and none of the
                        // vertical, so ancestors still receive vertical scroll.
                        return Offset(x = available.x, y = 0f)
                    }
                }
            }
            itemLayout(nestedScrollConnection, item)
        }
    }

}
