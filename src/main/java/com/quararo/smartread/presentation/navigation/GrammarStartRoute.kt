/*
 * Renders the grammar start destination, getting a GrammarViewModel through Hilt and giving it to
 * GrammarStartScreenRoot along with the shared app state and start arguments.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarStartScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarStartScreenRoot
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel

internal class GrammarStartRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: GrammarStartScreenArgs?
    ) {
        val viewModel: GrammarViewModel = hiltViewModel()
        // The args must be present, because !! throws NullPointerException on null and the screen
        // root is then never reached.
        GrammarStartScreenRoot(appState, viewModel, args!!)
    }

}
