/*
 * Calls EmptyState with the stored UI state inside the captured column scope to fill a lazy-list
 * item; the LazyItemScope argument goes unused.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class MainContentEmptyItem(
    private val columnScope: ColumnScope,
    private val uiState: SolutionUiState,
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope,
    ) {
        with(columnScope) { EmptyState(uiState) }
    }
}
