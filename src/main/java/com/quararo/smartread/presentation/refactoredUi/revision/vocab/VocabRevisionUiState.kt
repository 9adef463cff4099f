/*
 * Immutable screen state for a vocabulary revision drill: statuses for loading, dialog, report and
 * submit, the question list, the current question and mode flags. The helper methods look up the
 * current question by the id stored as the second element of currentQuesId.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.drill.DrillSection
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.Status

data class VocabRevisionUiState(
    val status: Status = Status.Idle,
    val type: String = "",
    val dialogStatus: Status = Status.Idle,
    val isDrillFinished: Boolean = false,
    val isReattempt: Boolean = false,
    val currentQuesId: Pair<Int, String> = Pair(0, ""),
    val question: List<Question> = listOf(),
    val submitStatus: VocabRevisionStatus? = null,
    val isMockDrill: Boolean = false,
    val isEnglishLanguage: Boolean = true,
    val chapterName: String = "",
    val reportStatus: Status = Status.Idle,
    val vocabList: List<VocabModel> = emptyList(),
    val currentSection: DrillSection = DrillSection.VocabQuiz,
)  {
    /**
     * Returns the first question whose quesId matches, or null if none does.
     */
    fun getQuestion(quesId: String = this.currentQuesId.second): Question? =
        this.question.find { it.quesId == quesId }

    /**
     * Returns false when no current question is found.
     */
    fun isQuestionAnswered(): Boolean = getQuestion()?.isQuestionAnswered() ?: false

    /**
     * Kotlin's all() returns true on an empty list, so a state with no questions counts as all
     * correct.
     */
    fun isAllCorrect(): Boolean = this.question.all { it.isAnswerCorrect() }
}
