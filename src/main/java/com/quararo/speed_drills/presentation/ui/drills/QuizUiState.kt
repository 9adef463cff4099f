/*
 * Holds one immutable snapshot of a quiz drill screen's state, covering the question list, the
 * current position, lives, the load and submit statuses, and dialog and blur flags. Its helpers
 * work out the question count and whether the user can move forward from the question list and the
 * current index.
 */
package com.quararo.speed_drills.presentation.ui.drills

import com.quararo.speed_drills.presentation.component.IQuizUiState
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType
import kotlinx.coroutines.flow.MutableStateFlow
import smk.smartkeeda.ui.Status

/**
 * copy() gives the new state the same quizTimer flow object, so timer updates keep reaching
 * collectors across state changes.
 */
data class QuizUiState(
    override val currentQuesIndex: Int = 0,
    override val isEngLang: Boolean = true,
    override val chapter: String = "",
    override val quizType: QuizType = QuizType.SoloDrill,
    override val masterIdSummaryOpened: List<String> = ArrayList(),
    val category: String = "",
    val skipStatus: Boolean = false,
    val status: Status = Status.Idle,
    val drillStatus: DrillStatus = DrillStatus.Pause,
    val submitStatus: Status = Status.Idle,
    val isDrillFinished: Boolean = false,
    val subQuesStatus: Status = Status.Idle,
    val maxLife: Int = 0,
    val currentLife: Float = 0f,
    val question: List<QuizQuestionDetails> = emptyList(),
    val quizTimer: MutableStateFlow<Long> = MutableStateFlow(0L),
    val pauseDialogState: Boolean = false,
    val blurState: Boolean = false,
    val checkSkipRatioAt: Int = 20,
    val minQuesToBeAttempt: Int = 0,
    val irregularBehaviorWarning: Int = 0,
) : IQuizUiState<QuizUiState> {
    /**
     * List indexing throws IndexOutOfBoundsException when the index is outside the question list.
     */
    override fun getQuestionDetails(index: Int): QuizQuestionDetails {
        return question[index]
    }

    override val totalQuestion: Int
        get() = question.size

    /**
     * With five questions, index 4 gives 4 + 1 == 5, which is true; an empty list never reports a
     * last question.
     */
    override fun isLastQues(): Boolean {
        return currentQuesIndex + 1 == question.size
    }

    // Moving on needs lives left, or an answered current question with no lives below zero.
    fun canGoToNextQues(): Boolean {
        // The if-expression is evaluated after !isLastQues(), so the status check runs only when
        // life is at or below zero; at life 0 a question with a non-null status passes, while life
        // -0.5 blocks.
        return !isLastQues() && if (currentLife > 0) true else getQuestionDetails(currentQuesIndex).status != null && currentLife >= 0
    }
}
