/*
 * Turns horizontal drag that the video row leaves unconsumed into a page change. onPostScroll
 * stores that leftover in the shared offsetX state. Each fling callback then reads its sign,
 * launches a next- or previous-page call on the given scope, and resets it to zero.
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

class VideoFeedsNestedScrollConnection(
    private val offsetX: MutableState<Float>,
    private val scope: CoroutineScope,
    private val pagerTabState: PagerTabState,
    private val size: Int
) : NestedScrollConnection {

    override fun onPostScroll(
        consumed: Offset,
        available: Offset,
        source: NestedScrollSource
    ): Offset {
        // available.x is the part of a user drag the row did not consume. Each call overwrites the
        // stored value rather than adding to it, so a final -30 marks a leftward push.
        if (available.x != 0f && source == NestedScrollSource.UserInput) {
            offsetX.value = available.x
        }
        return Offset.Zero
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        return super.onPreScroll(available, source)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // A negative offsetX picks the next page, a positive one the previous page, and zero
        // launches nothing. Clearing it afterwards stops a later fling from reusing the same drag.
        if (offsetX.value < 0) { // Swiped left
            scope.launch { PreFlingNextPage(pagerTabState, size) }
        } else if (offsetX.value > 0) {
            scope.launch { PreFlingPreviousPage(pagerTabState) }
        }
        offsetX.value = 0f
        return super.onPreFling(available)
    }


    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        Log.e("DDDDD", "CAAAA")
        // onPreFling has already cleared offsetX, and fling-driven scrolls are not recorded. So
        // these branches run only if a user-input scroll was stored after the pre-fling step.
        if (offsetX.value < 0) { // Swiped left
            scope.launch { PostFlingNextPage(pagerTabState, size) }
        } else if (offsetX.value > 0) {
            scope.launch { PostFlingPreviousPage(pagerTabState) }
        }
        offsetX.value = 0f
        return super.onPostFling(consumed, available)
    }

}
