/*
 * Holds screen state for a timed quiz: statuses, pause and time-up flags, questions with a current
 * index, a time flow, and a streak pair of a number and display text.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

data class GrammarRapidUiState(
    val status: Status = Status.Idle,
    val pauseDialogStatus: Boolean = false,
    val currentIndex: Int = 0,
    val isReattempt: Boolean = false,
    val timeFlow: Flow<Long> = flowOf(0L),
    val question: List<Question> = emptyList(),
    val submitStatus: TestStatus? = null,
    val dialogStatus: Status = Status.Idle,
    val streak: Pair<Int, String> = Pair(0, ""),
    val isTimeUp: Boolean = false,
) {
    /**
     * Indexes the list directly, so an empty list or an out-of-range index throws
     * IndexOutOfBoundsException.
     */
    fun getQuestion(index: Int = currentIndex): Question = question[index]
}
