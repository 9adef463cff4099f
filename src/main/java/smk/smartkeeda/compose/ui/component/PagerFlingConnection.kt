/*
 * Turns leftover horizontal drag into single-page pager moves. onPostScroll saves the latest
 * unconsumed horizontal delta from user input in offsetX. When a fling begins or ends, the sign of
 * that value picks the next or previous page. offsetX is then reset to zero.
 */
package smk.smartkeeda.compose.ui.component

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.unit.Velocity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.presentation.state.PagerTabState

internal class PagerFlingConnection(private val offsetX: MutableState<Float>,
                                    private val scope: CoroutineScope,
                           private val pagerTabState: PagerTabState,
                           private val size:Int): NestedScrollConnection {
    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        if (available.x != 0.0f) {
            if (source == NestedScrollSource.UserInput) {
                // This keeps only the latest delta, not a running sum. For example, a drag that
                // leaves -12f unconsumed sets offsetX to -12f.
                offsetX.value = available.x
            }
        }

        // Returning zero tells the parent that nothing was consumed here.
        return Offset.Zero
    }
    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {


        return super.onPreScroll(available, source)
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        Log.e("DDDDD","CAAAA")
        // A negative offset moves forward. With size 3 on page 1 it goes to page 2, and on page 2
        // (size-1) nothing moves.
        if (offsetX.value < 0.0f) {
            scope.launch {
                if (pagerTabState.pagerState.currentPage != size-1) {
                    pagerTabState.pagerState.scrollToPage(pagerTabState.pagerState.currentPage+1)
                }
            }
        }else if (offsetX.value > 0.0f) {
            scope.launch {
                // Page 0 has no previous page, so a positive offset there does nothing.
                if (pagerTabState.pagerState.currentPage !=0) {
                    pagerTabState.pagerState.scrollToPage(pagerTabState.pagerState.currentPage-1)
                }
            }
        }
        // The reset runs right away, before the launched scroll, so a later fling callback without
        // new drag input does nothing.
        offsetX.value = 0.0f
        return super.onPostFling(consumed, available)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {


        // This is the same choice as in onPostFling. Whichever hook runs first with a nonzero
        // offset makes the page change.
        if (offsetX.value < 0.0f) {
            scope.launch {
                if (pagerTabState.pagerState.currentPage != size-1) {
                    pagerTabState.pagerState.scrollToPage(pagerTabState.pagerState.currentPage+1)
                }
            }
        }else if (offsetX.value > 0.0f) {
            scope.launch {
                if (pagerTabState.pagerState.currentPage !=0) {
                    pagerTabState.pagerState.scrollToPage(pagerTabState.pagerState.currentPage-1)
                }
            }
        }
        offsetX.value = 0.0f
        return super.onPreFling(available)
    }

}
