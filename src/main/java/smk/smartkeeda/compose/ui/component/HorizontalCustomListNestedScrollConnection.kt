/*
 * Turns horizontal drags inside a nested scrollable child into single-page pager steps.
 * onPostScroll records the horizontal delta left over from user input in the shared offsetX state.
 * The first fling callback reads the sign of that delta: negative moves to the next page and
 * positive to the previous one. It then resets offsetX to 0. Each page change is launched on the
 * given scope and jumps with scrollToPage, without animation.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HorizontalCustomListNestedScrollConnection(
    private val offsetX: MutableFloatState,
    private val scope: CoroutineScope,
    private val pagerTabState: PagerState
) : NestedScrollConnection {

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        if (available.x != 0F && source == NestedScrollSource.UserInput) {
            // Only the latest non-zero leftover is kept rather than a sum, and only its sign
            // matters later. Returning Offset.Zero consumes nothing.
            offsetX.floatValue = available.x
        }
        return Offset.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        if (offsetX.floatValue < 0f) {
            scope.launch {
                // At the last page, pageCount - 1, a leftward drag does nothing, just as page 0
                // blocks the backward step below.
                if(pagerTabState.currentPage != pagerTabState.pageCount-1)
                    pagerTabState.scrollToPage(pagerTabState.currentPage + 1)
            }

        } else if (offsetX.floatValue > 0f) {
            scope.launch {
                if(pagerTabState.currentPage != 0) pagerTabState.scrollToPage(pagerTabState.currentPage - 1)
            }
        }

        // The reset runs at once, before the launched scroll finishes.
        offsetX.floatValue = 0f

        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Makes the same decision as onPostFling. Because this callback runs first and clears
        // offsetX, the post-fling pass finds 0 unless a new user scroll was recorded in between.
        if (offsetX.floatValue < 0f) {
            scope.launch {
                if(pagerTabState.currentPage != pagerTabState.pageCount-1)
                    pagerTabState.scrollToPage(pagerTabState.currentPage + 1)
            }
        } else if (offsetX.floatValue > 0f) {
            scope.launch {
                if(pagerTabState.currentPage != 0) pagerTabState.scrollToPage(pagerTabState.currentPage - 1)
            }
        }

        offsetX.floatValue = 0f

        return super.onPreFling(available)

    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        // The default implementation consumes nothing before the child scrolls.
        return super.onPreScroll(available, source)
    }
}
