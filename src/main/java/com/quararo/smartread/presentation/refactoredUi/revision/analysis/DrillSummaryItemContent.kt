/*
 * Shows the drill summary as one lazy-list item by passing the UI state's summary list to
 * DrillSummaryLayout, ignoring the scope.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.analysis

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class DrillSummaryItemContent(
    private val uiState: RevAnalysisUiState
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        DrillSummaryLayout(
            summaryList = uiState.summaryList
        )
    }
}
