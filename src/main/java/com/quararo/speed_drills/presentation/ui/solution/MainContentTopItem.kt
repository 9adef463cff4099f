/*
 * Fills a lazy-list item by passing the stored UI state, list scroll state and event callback
 * straight to TopContent; the LazyItemScope argument is ignored.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable

class MainContentTopItem(
    private val uiState: SolutionUiState,
    private val scrollState: LazyListState,
    private val onEvent: (SolutionUiEvent) -> Unit,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        TopContent(uiState, scrollState, onEvent)
    }
}
