/*
 * Holds a Compose pager state together with a separately tracked selected-tab index, so that one
 * call moves both the tab highlight and the pager.
 */
package smk.smartkeeda.presentation.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerTabState(
    val pagerState: PagerState,
    val tabIndex: MutableState<Int>,
    private val scope: CoroutineScope
) {
    fun scrollPage(index: Int, isAnimateScroll: Boolean = true) {
        // The index is set right away, before the scroll coroutine runs, so tabs update even while
        // the pager is still animating.
        tabIndex.value = index
        scope.launch {
            if (isAnimateScroll) {
                pagerState.animateScrollToPage(index)
            } else {
                pagerState.scrollToPage(index)
            }
        }
    }
}
