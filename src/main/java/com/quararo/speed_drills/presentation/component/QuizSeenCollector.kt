/*
 * Collects viewed page numbers, choosing which question's summary auto-expands and reporting each
 * page as seen. The set of master ids lives across emissions, so one master triggers
 * auto-expansion at most once.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.runtime.MutableState

import com.quararo.speed_drills.presentation.ui.drills.QuizEvent

import kotlinx.coroutines.flow.FlowCollector

class QuizSeenCollector(
    private val uiState: IQuizUiState<*>,
    private val autoSummaryMasterIds: MutableSet<String>,
    private val autoSummaryExpandId: MutableState<String?>,
    private val event: (QuizEvent) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(page: Int) {
        val details = uiState.getQuestionDetails(page)
        // Expand the summary only the first time a question of a given master is shown
        if (!autoSummaryMasterIds.contains(details.masterId)) {
            autoSummaryExpandId.value = details.questionId
            autoSummaryMasterIds.add(details.masterId)
        }
        // Sent on every emission, whether or not the summary was expanded.
        event(QuizEvent.UpdateQuesSeen(page))
    }
}
