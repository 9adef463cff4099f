package com.quararo.speed_drills.presentation.component

import com.quararo.speed_drills.presentation.ui.solution.SolutionUiState
import com.quararo.speed_drills.utils.QuizType

interface IQuizUiState<T> {

    /**
     * With no argument, this reads the current question.
     */
    fun getQuestionDetails(qcode: Int = getCurrentQuesIndex()): QuizQuestionDetails
    /**
     * Unless overridden, this is always 0, so the first question is current.
     */
    fun getCurrentQuesIndex(): Int = 0
    fun getMasterIdSummaryOpened(): List<String>

    fun getChapter(): String

    fun getTotalQuestion(): Int

    fun isLastQues(): Boolean

    /**
     * SolutionUiState takes priority over drill type; any drill type other than solo or marathon
     * falls back to Solo.
     */
    fun getQuizType(): QuizUiType {
        return when {
            this is SolutionUiState -> {
                QuizUiType.Solution
            }
            getDrillType() == QuizType.SoloDrill -> QuizUiType.Solo
            getDrillType() == QuizType.MarathonDrill -> QuizUiType.Marathon
            else -> QuizUiType.Solo
        }
    }
    fun getDrillType() : QuizType
    fun isEngLang(): Boolean = true
}
