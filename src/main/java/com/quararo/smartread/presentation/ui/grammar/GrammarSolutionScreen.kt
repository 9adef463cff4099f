/*
 * Connects the grammar view model to the shared solution screen. It collects state with lifecycle
 * awareness, requests the solution once if nothing has loaded yet, and maps drill events to
 * navigation or reload calls.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SmartReadSolutionScreen
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import smk.smartkeeda.ui.Status

@Composable
fun GrammarSolutionScreenRoot(
    appState: SmartReadAppState,
    viewModel: GrammarViewModel,
    args: SolutionScreenArgs,
) {

    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so this runs once while the screen stays in composition. The Idle check
    // avoids a second load when the view model already holds a status.
    LaunchedEffect(key1 = Unit) {
        if (uiState.mainStatus == Status.Idle) {
            viewModel.loadSolution(args)
        }
    }

    // Remembered against its three inputs, so the lambda keeps the same identity across
    // recompositions unless one of them changes.
    val onEvent: (DrillEvent) -> Unit = remember(appState, viewModel, args) {
        { event ->
            when (event) {
                DrillEvent.OnBack -> appState.navigateUp()
                is DrillEvent.LoadSolution -> viewModel.loadSolution(args)
                else -> TODO()
            }
        }
    }

    SmartReadSolutionScreen(
        uiState = uiState,
        onEvent = onEvent,
    )
}
