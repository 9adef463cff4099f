/*
 * Moves the quiz pager forward one page, but only when the quiz state's canGoToNextQues check
 * passes.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.foundation.pager.PagerState
import com.quararo.speed_drills.presentation.ui.drills.QuizUiState

internal suspend fun QuizUiState.advanceToNextQuestion(
    pagerState: PagerState
){
    if (canGoToNextQues()) {
        pagerState.advanceToNextPage()
    }
}
