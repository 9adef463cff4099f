/*
 * Collects page indexes from a flow and, the first time a masterId is seen, sets the shared expand
 * id to that page's questionId; later pages with the same masterId change nothing.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class AutoSummaryCollector(
    private val uiState: SolutionUiState,
    private val autoSummaryMasterIds: MutableSet<String>,
    private val autoSummaryExpandId: MutableState<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        val questionBankDetails = uiState.getQuestionDetails(value)
        // The set is changed in place, so the caller's set keeps its memory across emissions.
        if (!autoSummaryMasterIds.contains(questionBankDetails.masterId)) {
            autoSummaryExpandId.value = questionBankDetails.questionId
            autoSummaryMasterIds.add(questionBankDetails.masterId)
        }
    }
}
