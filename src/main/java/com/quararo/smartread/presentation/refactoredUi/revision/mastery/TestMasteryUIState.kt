/*
 * Immutable screen state for a mastery test, grouping load and dialog statuses, a timer flow,
 * passages, questions and a submission result.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import com.quararo.smartread.domain.entities.PassageModel
import com.quararo.smartread.domain.entities.Question
import com.quararo.smartread.utils.TestStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.ui.Status

/**
 * Every field has a default: Idle statuses, empty lists, a timer flow emitting a single 0, and a
 * null submit status.
 */
data class TestMasteryUIState(
    val status: Status = Status.Idle,
    val pauseDialogStatus: Boolean = false,
    val initialIndex: Int = 0,
    val isReattempt: Boolean = false,
    val timeFlow: Flow<Long> = flowOf(0L),
    val passage: List<PassageModel> = listOf(),
    val question: List<Question> = listOf(),
    val submitStatus: TestStatus? = null,
    val dialogStatus: Status = Status.Idle,
)
