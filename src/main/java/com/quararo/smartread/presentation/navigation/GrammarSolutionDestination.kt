/*
 * Shows the grammar solution screen for a route, pairing the shared app state with a
 * GrammarViewModel from Hilt and the SolutionScreenArgs the route carries.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarSolutionScreenRoot
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel

internal class GrammarSolutionDestination(
    private val appState: SmartReadAppState
) {
    
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        arguments: SolutionScreenArgs?
    ) {
        // Taken from the nearest ViewModelStoreOwner in composition, so recomposition keeps the
        // same instance and its state.
        val viewModel = hiltViewModel<GrammarViewModel>()
        GrammarSolutionScreenRoot(appState, viewModel, arguments!!)
    }
}
