/*
 * Saves fetched questions locally for this drill, then adds them to the UI state with the
 * extra-question status reset to idle.
 */
package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.addAll

internal suspend fun QuizViewModel.storeFetchedQuestions(questions: List<QuizQuestionDetails>) {
    getRepository().storeDrillDataLocally(
        drillId = quizArgs.quizId,
        remainingLife = 0f, //default value
        quesList = questions
    )

    // New questions are appended, so earlier ones stay.
    _quizUiState.update { it.copy(subQuesStatus = Status.Idle, question = it.question.addAll(questions)) }
    updateMarathonAttemptRatio()
}
