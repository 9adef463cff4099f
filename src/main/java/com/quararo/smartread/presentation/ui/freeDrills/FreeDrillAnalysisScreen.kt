/*
 * Shows the shared revision analysis screen under a free vocab drill title, with state read from
 * RevAnalysisViewModel. Each event the screen raises is turned into back navigation or a view
 * model load call. Which load call runs depends on args.type.
 */
package com.quararo.smartread.presentation.ui.freeDrills

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisScreen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisUiEvent
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel

@Composable
fun FreeDrillAnalysisScreen(
    appState: SmartReadAppState,
    viewModel: RevAnalysisViewModel,
    args: RevisionAnalysisArgs
) {
    // State is collected only while the lifecycle is at least STARTED, so updates pause while the
    // screen is in the background.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    RevAnalysisScreen(uiState, "Free Vocab Drill Analysis", {
        when (it) {
            RevAnalysisUiEvent.NavigateBack -> appState.navController.navigateUp()
            RevAnalysisUiEvent.LoadAnalysis -> {
                // An empty type loads vocab analysis by id alone. Any other type, for example "x",
                // goes through loadAnalysis with the id, that type and the fixed "402". Both calls
                // pass true as their last argument.
                if (args.type == "") {
                    viewModel.loadVocabAnalysis(args.id, true)
                } else {
                    viewModel.loadAnalysis(args.id, args.type, "402", true)
                }
            }
            is RevAnalysisUiEvent.LoadWordSummary -> viewModel.loadWordReference(it.id)
        }
    })
}
