package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.ui.drill.DrillEvent
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.domain.entities.LiveDrill
import smk.smartkeeda.ui.Status

// Root composable that loads the live drill solution and routes screen events
// to the view model and navigation.
@Composable
fun LiveDrillSolutionRoot(
    appState: SmartKeedaAppState,
    viewModel: LiveClassListViewModel,
    args: LiveDrill
) {
    val uiState by viewModel.solutionUiState.collectAsStateWithLifecycle()

    // Load the solution only if nothing has been loaded yet.
    LaunchedEffect(Unit) {
        // The effect reruns whenever this root re-enters composition, so the Idle check keeps a
        // view model that outlives it from reloading.
        if (uiState.mainStatus == Status.Idle) {
            viewModel.loadSolution(liveDrill = args)
        }
    }

    // Keyed on all three inputs so the handler stays stable across recompositions but uses current
    // args; other events are ignored.
    val onEvent = remember(appState, viewModel, args) {
        { event: DrillEvent ->
            when (event) {
                is DrillEvent.LoadSolution -> viewModel.loadSolution(liveDrill = args)
                DrillEvent.OnBack -> appState.navController.navigateUp()
                else ->Unit
            }
        }
    }

    SolutionScreen(uiState = uiState, onEvent = onEvent)
}
