/*
 * Renders the skill-area section by passing the skillAreas of the held analysis straight to
 * StrongVsWeakAreas.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.detailed.StrongVsWeakAreas
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState

internal class DrillAnalysisSkillAreas(private val uiState: DrillAnalysisUiState) {
    @Composable
    fun invoke() {
        StrongVsWeakAreas(
            data = uiState.analysis.skillAreas
        )
    }
}
