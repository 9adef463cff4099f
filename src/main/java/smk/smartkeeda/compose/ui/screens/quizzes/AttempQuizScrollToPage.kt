/*
 * Jumps the pager straight to the stored page index, without animation, when run.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.pager.PagerState

internal class AttempQuizScrollToPage(private val horizontalPagerState: PagerState, private val page: Int) {
    suspend fun run() {
        horizontalPagerState.scrollToPage(page)
    }
}
