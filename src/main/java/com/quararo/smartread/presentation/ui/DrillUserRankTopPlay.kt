/*
 * Renders DrillUserRankTopPlayCard from the full ranks list in uiState, so one call shows all
 * ranks rather than a single indexed item.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState

internal class DrillUserRankTopPlay(private val uiState: DrillAnalysisUiState) {
    @Composable
    fun invoke(scope: LazyItemScope) {
        DrillUserRankTopPlayCard(
            list = uiState.ranks
        )
    }
}
