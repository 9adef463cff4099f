/*
 * Shows the grammar mastery screen as a navigation destination, passing the shared app state, a
 * GrammarMasteryViewModel from Hilt and the quiz arguments to GrammarMasteryRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarMasteryViewModel
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarMasteryRoot

internal class GrammarMasteryDestination(
    private val appState: SmartReadAppState
) {
    
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry, arguments: GrammarQuizScreenArgs?) {
        // Resolved against the nearest ViewModelStoreOwner in composition, so recomposition reuses
        // the same instance.
        val viewModel = hiltViewModel<GrammarMasteryViewModel>()
        // Arguments must be non-null or this throws.
        GrammarMasteryRoot(appState, viewModel, arguments!!)
    }
}
