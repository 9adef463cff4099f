/*
 * Renders one lazy-list item showing the strong and weak skill areas from a drill analysis state,
 * inside a titled container whose status is always success.
 */
package com.quararo.smartread.presentation.ui.detailed

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.quararo.smartread.R
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.Status

internal class UserAnalysisScreenItem(private val uiState: DrillAnalysisUiState) {
    @Composable
    operator fun LazyItemScope.invoke() {
        DefaultContainer(
            titleRes = R.string.your_strong_vs_weal_areas,
            status = Status.Success,
        ) {
            StrongVsWeakAreas(data = uiState.analysis.skillAreas)
        }
    }
}
