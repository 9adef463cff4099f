/*
 * Holds fixed composable lambdas that draw the drill screen from a hand-built state inside a
 * Material Scaffold, with no real event source or handler.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import com.quararo.smartread.presentation.ui.drill.DrillMainOneOffEvent
import com.quararo.smartread.presentation.ui.drill.DrillSection
import kotlinx.coroutines.flow.flow
import smk.smartkeeda.ui.Status

private object LiteDrillQuizScreenSingletons {
    /**
     * Only the status (Success) and section (Vocab) are set. The flow builder has an empty body,
     * so it finishes without emitting any one-off event, and onEvent drops every event.
     */
    val drillScreenContent: @Composable (PaddingValues) -> Unit = {
        DrillScreen(
            uiState = LiteDrillQuizUiState(
                mainStatus = Status.Success,
                currentSection = DrillSection.Vocab,
            ),
            oneOffEvent = flow<DrillMainOneOffEvent> {},
            onEvent = {},
        )
    }

    val drillScaffold: @Composable () -> Unit = { Scaffold(content = LiteDrillQuizScreenSingletons.drillScreenContent) }
}
