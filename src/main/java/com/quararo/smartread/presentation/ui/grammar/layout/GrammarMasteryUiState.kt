/*
 * Holds one immutable snapshot of a grammar test screen: load and dialog statuses, pause flag,
 * starting index, reattempt mode, timer flow, passages, questions and submit result.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so the no-argument constructor gives an idle, empty state whose timer
 * flow emits only 0L and then completes.
 */
data class GrammarMasteryUiState(
    val status: Status = Status.Idle,
    val pauseDialogStatus: Boolean = false,
    val initialIndex: Int = 0,
    val isReattempt: Boolean = false,
    val timeFlow: Flow<Long> = flowOf(0L),
    val passage:List<PassageModel> = emptyList(),
    val question: List<Question> = emptyList(),
    val submitStatus: TestStatus? = null,
    val dialogStatus: Status = Status.Idle
)
