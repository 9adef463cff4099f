/*
 * Passes the status held in GrammarListUiState to CrossFadeLayout with an empty content block, and
 * wires its retry click to onEvent.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.ui.component.CrossFadeLayout

class CrossFadeContent(private val uiState: GrammarListUiState, private val onEvent: (GrammarListUiEvent) -> Unit) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        val status = uiState.status

        // A retry click sends GrammarListUiEvent.LoadInitialData through onEvent.
        CrossFadeLayout(
            status = status,
            onRetryClick = { onEvent(GrammarListUiEvent.LoadInitialData) }
        ) {
        }
    }
}
