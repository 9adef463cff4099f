/*
 * Shows the CA mock drill analysis by binding a RevAnalysisViewModel to RevAnalysisScreen. The
 * screen reads uiState and reports RevAnalysisUiEvent values back through onEvent, which either
 * starts a load on the view model, chosen by the navigation args, or navigates up.
 */
package smk.smartkeeda.compose.ui.screens.caPro

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisScreen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisUiEvent
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun CaDrillResultRoot(viewModel : RevAnalysisViewModel, appState: SmartKeedaAppState,args: RevisionAnalysisArgs){
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Remembered on viewModel, appState and args, so the screen keeps one handler across
    // recompositions and gets a new one only when one of those inputs changes.
    val onEvent : (RevAnalysisUiEvent) -> Unit = remember(viewModel,appState,args){
        { event ->
            when (event) {
                RevAnalysisUiEvent.LoadAnalysis -> {
                    // an empty type means a vocab analysis
                    if (args.type == "") {
                        viewModel.loadVocabAnalysis(args.id, true)
                    } else {
                        // Non-empty types go to the general analysis load with the id, the type, a
                        // fixed string and true.
                        viewModel.loadAnalysis(args.id,args.type, "402", true)
                    }
                }

                is RevAnalysisUiEvent.LoadWordSummary -> {
                    viewModel.loadWordReference(event.id)
                }

                RevAnalysisUiEvent.NavigateBack -> {
                    appState.navController.navigateUp()
                }
            }
        }
    }

    RevAnalysisScreen(
          uiState,
          "CA MockDrill Pro Analysis",
          onEvent)
}
