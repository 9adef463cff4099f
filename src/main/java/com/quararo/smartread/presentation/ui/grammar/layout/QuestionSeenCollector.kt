/*
 * Handles each emitted question index by first reporting it as seen, then opening the passage of
 * that question if no question of its master id has been handled before. The shared list holds the
 * master ids already opened, and the mutable state holds the id of the question whose passage is
 * open.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.runtime.MutableState
import com.quararo.smartread.domain.entities.Question
import kotlinx.coroutines.flow.FlowCollector

class QuestionSeenCollector(
    private val onEvent: (GrammarMasteryEvent) -> Unit,
    private val uiState: GrammarMasteryUiState,
    private val autoExpandedMasterId: MutableList<String>,
    private val expandPassageQuesId: MutableState<String>
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        onEvent(GrammarMasteryEvent.OnQuestionSeen(value))
        // For an index past the list, such as 5 with three questions, the event is still sent but
        // nothing is opened.
        val question = uiState.question.getOrNull(value) ?: return
        // Expand the passage only the first time a question of this master is seen
        if (autoExpandedMasterId.none { it == question.masterId }) {
            expandPassageQuesId.value = question.quesId
            autoExpandedMasterId.add(question.masterId)
        }
    }
}
