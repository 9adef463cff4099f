/*
 * Renders the grammar list destination by getting a GrammarViewModel through Hilt and handing it
 * to GrammarListScreenRoot along with the shared app state and the screen arguments.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarListScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarListScreenRoot
import com.quararo.smartread.presentation.ui.grammar.GrammarViewModel

internal class GrammarListRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: GrammarListScreenArgs?
    ) {
        val viewModel: GrammarViewModel = hiltViewModel()
        // The !! means args must not be null here, because a null value throws
        // NullPointerException before the screen is composed.
        GrammarListScreenRoot(appState, viewModel, args!!)
    }

}
