/*
 * An action that animates the pager to its fixed page index each time it is invoked.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.pager.PagerState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PagerScrollToPageAction(
    private val scope: CoroutineScope,
    private val pagerState: PagerState,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        // invoke cannot suspend, so the animation runs in a coroutine launched in scope and ends
        // if scope is cancelled.
        scope.launch {
            pagerState.animateScrollToPage(index)
        }
    }

}
