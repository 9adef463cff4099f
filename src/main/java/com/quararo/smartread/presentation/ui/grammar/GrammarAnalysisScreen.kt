/*
 * Connects the shared mastery analysis screen to grammar drills. It watches the view model's UI
 * state and starts one load on entry. It turns each screen event into either a navigation call or
 * a reload. The navigation args travel into loadGrammarAnalysis and into every outgoing route, and
 * the resulting uiState drives MasteryAnalysisScreen. Reattempt picks the rapid or the mastery
 * quiz route from args.isGrammarRapid.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisEvent
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisScreen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import smk.smartkeeda.ui.Status

@Composable
fun GrammarAnalysisRoot(
    appState: SmartReadAppState,
    viewModel: AnalysisViewModel,
    args: MasteryAnalysisArgs, // Data items from navigation
) {
    // Collection follows the lifecycle, so state changes are gathered only while the screen is at
    // least started.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()

    // Load data ONLY once when entering the screen
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once per composition, but the view model can outlive it. The
        // Idle check stops a second load when the state has already left Idle.
        if (uiState.status == Status.Idle) {
            viewModel.loadGrammarAnalysis(args)
        }
    }

    MasteryAnalysisScreen(
        uiState = uiState,
        onEvent = { event ->
            when (event) {
                MasteryAnalysisEvent.OnBack -> appState.navigateUp()

                // The solution route reuses the test id, utsr and grammar-mastery flag from the
                // incoming args.
                MasteryAnalysisEvent.NavigateToSolution -> {
                    appState.navigate(
                        Screen.SRGrammarSolution.getRoute(
                            SolutionScreenArgs(args.testId, args.utsr, args.isGrammarMastery)
                        )
                    )
                }

                // Handle Reattempt navigation
                MasteryAnalysisEvent.NavigateToReattempt -> {
                    // Logic to navigate back to Rapid or Mastery based on args type
                    if (args.isGrammarRapid) {
                        // isReattempt is always true here, so the quiz screen knows it is a repeat
                        // of this test.
                        appState.navigate(
                            Screen.SRGrammarRapid.getRoute(
                                GrammarQuizScreenArgs(
                                    testId = args.testId,
                                    utsr = args.utsr,
                                    isReattempt = true
                                )
                            )
                        ) {
                            // Pop up to Analysis to clean the back stack
                            if (args.srmAnalysis != null)
                                // inclusive removes the analysis entry itself, so back from the
                                // quiz skips it. When srmAnalysis is null, no popUpTo is applied
                                // and the analysis stays on the back stack.
                                popUpTo(Screen.SRGrammarAnalysis.routeModel()) {
                                    inclusive = true
                                }
                        }
                    } else {
                        appState.navigate(
                            Screen.SRGrammarMastery.getRoute(
                                GrammarQuizScreenArgs(
                                    testId = args.testId,
                                    utsr = args.utsr,
                                    isReattempt = true
                                )
                            )
                        ) {
                            // This uses the same back-stack rule as the rapid branch, keyed on
                            // srmAnalysis being non-null.
                            if (args.srmAnalysis != null)
                                popUpTo(Screen.SRGrammarAnalysis.routeModel()) {
                                    inclusive = true
                                }
                        }
                    }
                }

                is MasteryAnalysisEvent.LoadAnalysis -> viewModel.loadGrammarAnalysis(args)
            }
        }
    )
}
