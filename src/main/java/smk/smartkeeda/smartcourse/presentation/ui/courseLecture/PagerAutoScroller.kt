/*
 * Runs a suspending timer loop that scrolls a Compose pager forward. Each round rereads the
 * caller-owned lastIndex and isDragged states to pick the next page and to decide whether to stop,
 * so the caller must keep both states current.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import kotlinx.coroutines.yield

internal class PagerAutoScroller(private val pagerState: PagerState, private val isDragged: State<Boolean>, private val lastIndex: State<Boolean>) {
    // Advances the pager every 3 seconds, wrapping to the first page, until the user drags it
    suspend fun run() {
        if (isDragged.value) return
        yield()
        delay(3000)
        while (true) {
            // Read once so the target page and the tween length agree: on the last page it goes
            // back to page 0 over 3000 ms, otherwise one page forward over 1000 ms.
            val isLatestIndex = lastIndex.value
            pagerState.animateScrollToPage(
                page = if (isLatestIndex) 0 else pagerState.currentPage + 1,
                animationSpec = tween(durationMillis = if (isLatestIndex) 3000 else 1000)
            )
            // Dragging is only checked after a scroll finishes, so a drag during the delay still
            // allows one more scroll.
            if (isDragged.value) return
            yield()
            delay(3000)
        }
    }
}
