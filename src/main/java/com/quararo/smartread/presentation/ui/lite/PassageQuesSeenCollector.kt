/*
 * Handles each emitted passage-question index. It reports the index as seen, then asks for an
 * auto-expand of that question through expandPassageQuesId, which PassageExpandDelay later reads.
 * The autoExpandedMasterId list keeps track of the passages already handled across emissions.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.runtime.MutableState
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import kotlinx.coroutines.flow.FlowCollector

class PassageQuesSeenCollector(
    private val onEvent: (DrillEvent) -> Unit,
    private val uiState: LiteDrillQuizUiState,
    private val autoExpandedMasterId: MutableList<String>,
    private val expandPassageQuesId: MutableState<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onEvent(DrillEvent.OnPassageQuesSeen(value))
        // An index outside the list only sends the event, and no expand is requested.
        uiState.testData.passageQuestion.getOrNull(value)?.let { question ->
            // Auto-expand a passage only the first time one of its questions is seen
            if (question.masterId !in autoExpandedMasterId) {
                expandPassageQuesId.value = question.quesId
                autoExpandedMasterId.add(question.masterId)
            }
        }
    }
}
