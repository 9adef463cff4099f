/*
 * Warns about answering too fast. If the last 15 answered questions together took under 45000 in
 * summed timeTaken, it pauses the quiz, adds a warning and sends a warning-dialog event. The
 * second warning submits the drill as banned.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.presentation.ui.drills.QuizOneOffEvent
import com.quararo.speed_drills.utils.DrillStatus
import kotlinx.coroutines.flow.update

internal suspend fun QuizViewModel.checkIrregularBehavior(currentIndex: Int) {
    // Checks made for an index ahead of the state's current question are ignored.
    if (currentIndex > quizUiState.value.currentQuesIndex)
        return

    // Once two warnings exist, no further checks run.
    if (quizUiState.value.irregularBehaviorWarning >= 2)
        return

    // Only the last 15 answered questions are considered
    val requestedQues = quizUiState.value.question.filter { question -> question.status!=null }.takeLast(15)
    // With fewer than 15 answered questions, there is not enough history to judge.
    if (requestedQues.size < 15)
        return

    val timeTaken = requestedQues.sumOf { question -> question.timeTaken }
    // nextWarningAfterIndex stops repeat warnings on one question; a warning at index 20 sets it
    // to 21, so index 20 cannot warn again.
    if (timeTaken < 45000 && nextWarningAfterIndex <= quizUiState.value.currentQuesIndex) {
        pauseQuiz()
        nextWarningAfterIndex = quizUiState.value.currentQuesIndex + 1
        _quizUiState.update { it.copy(irregularBehaviorWarning = it.irregularBehaviorWarning + 1) }
        _quizOneOffChannel.send(QuizOneOffEvent.IrregularWarningDialog)

        // This reads the state after the increment, so the second warning leads straight to a
        // banned submission.
        if (quizUiState.value.irregularBehaviorWarning >= 2) {
            onSubmit(DrillStatus.Banned)
        }
    }
}
