/*
 * Moves the pager one question forward with animation and does nothing on the last question, so
 * with 5 questions position 4 stays put.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import androidx.compose.foundation.pager.PagerState

internal class AttempQuizNextPage(private val uiState: AttempQuizScreenUiState, private val horizontalPagerState: PagerState) {
    suspend fun run() {
        if (uiState.currentQuestionPosition.value < uiState.questionDataList.value.questionList.size - 1) {
            horizontalPagerState.animateScrollToPage(uiState.currentQuestionPosition.value + 1)
        }
    }
}
