/*
 * Shows ChapterProgress for the name, description and progress held in a GrammarListUiState, as a
 * composable called within a lazy item scope.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ChapterProgressItem(private val uiState: GrammarListUiState) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        ChapterProgress(
            uiState.name,
            uiState.description,
            uiState.progress
        )
    }
}
