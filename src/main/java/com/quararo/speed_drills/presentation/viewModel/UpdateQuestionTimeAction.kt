/*
 * Adds the time measured by the question timer to the timeTaken of one question in the UI state.
 * The timer is either restarted for the next question or stopped.
 */
package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update

class UpdateQuestionTimeAction(
    private val restartTimer: Boolean,
    private val quizViewModel: QuizViewModel,
    private val queIndex: Int
){
    operator fun invoke(){
        // If the timer returns null, the state is left unchanged.
        val elapsedTime = if (restartTimer) {
            quizViewModel.quesTimer.getAndRestartTimer()
        } else {
            quizViewModel.quesTimer.stopAndGetElapsedTime()
        } ?: return

        // Adds the elapsed time to the question at the given index
        quizViewModel._quizUiState.update { state ->
            state.copy(
                question = state.question.mapIndexed { index, details ->
                    if (index == queIndex) {
                        // Time accumulates across visits, so 3000 plus 2000 gives 5000.
                        details.copy(timeTaken = details.timeTaken + elapsedTime)
                    } else {
                        details
                    }
                }
            )
        }
    }
}
