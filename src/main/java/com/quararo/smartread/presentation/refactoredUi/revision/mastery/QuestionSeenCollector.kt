/*
 * Collects visible page indices, reports each one as seen, and opens the passage of the first
 * question seen from each master group.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.FlowCollector

class QuestionSeenCollector(
    val onEvent : (TestMasteryEvent) -> Unit,
    val uiState : TestMasteryUIState,
    val autoExpandedMasterId : MutableList<String>,
    val expandPassageQuesId: MutableState<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onEvent(TestMasteryEvent.OnQuestionSeen(value))
        // An index outside the question list still reports the event but opens nothing.
        val question = uiState.question.getOrNull(value) ?: return
        if (question.masterId in autoExpandedMasterId) return // Already seen

        // First time seeing this master group
        expandPassageQuesId.value = question.quesId
        // Recording the group in this shared, in-place list stops later pages of the same group
        // from opening it again.
        autoExpandedMasterId +=question.masterId
        }

}
