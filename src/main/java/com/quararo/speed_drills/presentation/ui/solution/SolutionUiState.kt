/*
 * Holds the solution screen's state, with every field defaulted so it can be built with no
 * arguments. It serves IQuizUiState by answering question lookups and counts from solutionList.
 */
package com.quararo.speed_drills.presentation.ui.solution

import com.quararo.speed_drills.presentation.component.IQuizUiState
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.utils.QuizType
import com.quararo.speed_drills.utils.SolutionFilterCategory
import smk.smartkeeda.ui.Status

data class SolutionUiState(
    val args: SolutionScreenArgs = SolutionScreenArgs(),
    val status: Status = Status.Idle,
    val doubtStatus: Status = Status.Idle,
    val correctCount: Int = 0,
    val incorrectCount: Int = 0,
    val skippedCount: Int = 0,
    val  quesStatusFilter: SolutionFilterCategory = SolutionFilterCategory.All,
    val solutionList: List<QuizQuestionDetails> = emptyList(),
    override val currentQuesIndex: Int = 0,
    override val chapter: String = "",
    override val quizType: QuizType = QuizType.SoloDrill,
    override val isEngLang: Boolean = true,
    override val masterIdSummaryOpened: MutableList<String> = mutableListOf()
): IQuizUiState<SolutionUiState>
{
    /**
     * Throws IndexOutOfBoundsException for any index outside solutionList, including every index
     * while the list is empty.
     */
    override fun getQuestionDetails(index: Int): QuizQuestionDetails = solutionList[index]

    override val totalQuestion: Int get() = solutionList.size

    /**
     * With 5 solutions, index 4 gives 5 == 5 and returns true; with an empty list and index 0, 1
     * == 0 gives false.
     */
    override fun isLastQues(): Boolean = (currentQuesIndex+1) == solutionList.size

}
