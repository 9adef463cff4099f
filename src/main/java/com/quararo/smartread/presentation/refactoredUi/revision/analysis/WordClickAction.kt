/*
 * Handles a tap on a word card by updating shared Compose state and emitting a summary request.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.runtime.MutableState
import smk.smartkeeda.domain.entities.VocabRevisionWord

// Selects the word, requests its summary and opens the bottom sheet.
class WordClickAction(
    private val selectedWord: MutableState<VocabRevisionWord?>,
    private val word: VocabRevisionWord,
    private val onEvent: (RevAnalysisUiEvent) -> Unit,
    private val sheetState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
        selectedWord.value = word
        // The selection is set before the event and the sheet flag last, so the sheet opens with
        // the word already chosen.
        onEvent(RevAnalysisUiEvent.LoadWordSummary(id = word.id ?: ""))
        sheetState.value = true
    }
}
