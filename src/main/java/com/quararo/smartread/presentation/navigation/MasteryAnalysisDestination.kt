/*
 * Shows the mastery analysis screen for a route: the shared app state, a Hilt-provided
 * AnalysisViewModel and the MasteryAnalysisArgs go to GrammarAnalysisRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarAnalysisRoot

internal class MasteryAnalysisDestination(
    private val appState: SmartReadAppState
) {
    
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        arguments: MasteryAnalysisArgs?
    ) {
        val viewModel = hiltViewModel<AnalysisViewModel>()
        // The arguments must be non-null; otherwise the non-null assertion throws
        // NullPointerException before anything is drawn.
        GrammarAnalysisRoot(appState, viewModel, arguments!!)
    }
}
