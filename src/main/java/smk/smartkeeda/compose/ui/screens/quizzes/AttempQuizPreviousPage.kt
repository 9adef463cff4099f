/*
 * Moves the pager one question back with animation; at position 0 it does nothing, so the page
 * index never goes negative.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.pager.PagerState

internal class AttempQuizPreviousPage(private val uiState: AttempQuizScreenUiState, private val horizontalPagerState: PagerState) {
    suspend fun run() {
        if (uiState.currentQuestionPosition.value > 0) {
            horizontalPagerState.animateScrollToPage(uiState.currentQuestionPosition.value - 1)
        }
    }
}
