/*
 * Resumes a paused quiz. It optionally hides the pause dialog, rebuilds and restarts the countdown
 * only for marathon drills, and restarts the question timer for every quiz type.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.utils.QuizType
import kotlinx.coroutines.flow.update

class ResumeQuizAction(
    private val updateDialog: Boolean,
    private val quizViewModel: QuizViewModel,
    private val initialTime: Long?
){
    operator fun invoke(){
        if (updateDialog) {
            quizViewModel._quizUiState.update { state ->
                state.copy(
                    pauseDialogState = false
                )
            }
        }

        if (quizViewModel.quizUiState.value.quizType === QuizType.MarathonDrill) {
            // A non-null initialTime replaces the stored remaining time before the countdown is
            // rebuilt, while null keeps the stored value.
            initialTime?.let { time ->
                quizViewModel.quizTimerFlow.update { _ -> time }
            }
            quizViewModel.quizTimer.resetTimerFlow(
                quizViewModel.quizTimerFlow.value, 100L, remainingTime = quizViewModel.quizTimerFlow
            ) {
                // The drill is submitted when the countdown runs out.
                quizViewModel.onSubmit()
            }
            quizViewModel.quizTimer.startTimer()
        }
        quizViewModel.quesTimer.start()
    }
}
