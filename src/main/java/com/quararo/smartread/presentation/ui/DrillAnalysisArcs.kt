/*
 * Draws two arcs of the same size in the caller's BoxWithConstraintsScope: first a
 * half-transparent gray track at full progress, then the comprehension-level arc in
 * accuracyArcColors.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.ui.theme.accuracyArcColors
import smk.smartkeeda.ui.theme.fadedLightGray

internal class DrillAnalysisArcs(private val uiState: DrillAnalysisUiState) {
    @Composable
    fun invoke(scope: BoxWithConstraintsScope) {
        // The arc size is 80% of the box's maximum height, so a 200dp-tall box gives 160dp arcs.
        // rcLevel is divided by 100 below, so a level of 75 gives progress 0.75.
        val arcSize = scope.maxHeight * .8f
        // Full background track
        CreateArc(
            progress = 1f,
            boxSize = arcSize,
            colors = listOf(
                fadedLightGray.copy(alpha = .5f),
                fadedLightGray.copy(alpha = .5f)
            )
        )

        // Reading comprehension level on top of the track
        CreateArc(
            progress = uiState.analysis.rcLevel() / 100f,
            boxSize = arcSize,
            colors = accuracyArcColors
        )
    }
}
