package com.quararo.speed_drills.presentation.viewModel

import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.addAll

private suspend fun QuizViewModel.storeFetchedQuestions(questions: List<QuizQuestionDetails>) {
    // A fresh fetch is stored with an accuracy of 0 before the state changes.
    getRepository().storeDrillDataLocally(
        quizId = quizArgs.quizId,
        accuracy = 0f, //default value
        quesJson = questions
    )

    // New questions are appended to the existing list rather than replacing it.
    _quizUiState.update { it.copy(status = Status.Idle, question = addAll(it.question, questions)) }
    // This runs after the list has grown, so the ratio counts the new questions.
    updateMarathonAttemptRatio()
}
