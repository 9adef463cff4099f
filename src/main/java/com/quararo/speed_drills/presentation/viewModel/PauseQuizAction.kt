/*
 * Pauses a quiz by optionally showing the pause dialog, stopping the quiz timer and adding the
 * current question's elapsed time to that question.
 */
package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update

class PauseQuizAction (
    private val updateDialog: Boolean,
    private val quizViewModel: QuizViewModel
){
    operator fun invoke() {
        if (updateDialog) {
            quizViewModel._quizUiState.update { state ->
                state.copy(
                    pauseDialogState = true
                )
            }
        }
        quizViewModel.quizTimer.stopTimer()
        // Passing restartTimer = false stops the question timer instead of restarting it.
        quizViewModel.updateQuestionTime(quizViewModel.quizUiState.value.currentQuesIndex, restartTimer = false)
    }
}
