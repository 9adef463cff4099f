/*
 * Asks the repository for this quiz's questions by its id.
 */
package com.quararo.speed_drills.presentation.viewModel

internal suspend fun QuizViewModel.getQuizQuestion() = getRepository()
    .getQuizQuestion(quizId = quizArgs.quizId)
