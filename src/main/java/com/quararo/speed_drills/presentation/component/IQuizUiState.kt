/*
 * Exposes a quiz screen's question data and position, and derives which quiz UI variant to show.
 */
package com.quararo.speed_drills.presentation.component

import com.quararo.speed_drills.presentation.ui.solution.SolutionUiState
import com.quararo.speed_drills.utils.QuizType

interface IQuizUiState<T> {

    fun getQuestionDetails(index: Int = currentQuesIndex): QuizQuestionDetails
    val currentQuesIndex: Int get() = 0
    val masterIdSummaryOpened: List<String>

    val chapter: String

    val totalQuestion: Int

    fun isLastQues(): Boolean

    /**
     * The SolutionUiState check runs first, so a solution state shows as Solution whatever its
     * quizType; any other quizType falls back to Solo.
     */
    fun getQuizUiType(): QuizUiType {
        return when {
            this is SolutionUiState -> {
                QuizUiType.Solution
            }
            quizType == QuizType.SoloDrill -> QuizUiType.Solo
            quizType == QuizType.MarathonDrill -> QuizUiType.Marathon
            else -> QuizUiType.Solo
        }
    }
    val quizType: QuizType
    val isEngLang: Boolean get() = true
}
