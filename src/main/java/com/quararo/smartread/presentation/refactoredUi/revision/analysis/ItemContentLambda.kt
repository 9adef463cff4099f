/*
 * Draws one word card per lazy-list index. The index picks a word from the shared item list, and
 * each click runs a WordClickAction that writes the shared selection and sheet states.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import smk.smartkeeda.domain.entities.VocabRevisionWord

class ItemContentLambda(
    private val items: List<Any?>,
    private val onEvent: (RevAnalysisUiEvent) -> Unit,
    private val selectedWord: MutableState<VocabRevisionWord?>,
    private val sheetState: MutableState<Boolean>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws if the item at this index is not a VocabRevisionWord.
        val word = items[index] as VocabRevisionWord

        // Keyed on word and onEvent, so recomposition reuses the same click object until either
        // changes.
        val onWordClick = remember(word, onEvent) {
            WordClickAction(
                selectedWord = selectedWord,
                word = word,
                onEvent = onEvent,
                sheetState = sheetState
            )
        }

        WordCard(word, onWordClick)
    }
}
