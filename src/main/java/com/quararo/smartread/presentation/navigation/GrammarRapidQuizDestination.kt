/*
 * Shows the rapid grammar quiz for a route by handing the shared app state, a Hilt-provided
 * GrammarRapidViewModel and the quiz arguments to GrammarRapidQuizRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarRapidViewModel
import com.quararo.smartread.presentation.ui.grammar.layout.GrammarRapidQuizRoot

internal class GrammarRapidQuizDestination(
    private val appState: SmartReadAppState
) {
    
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        arguments: GrammarQuizScreenArgs?
    ) {
        val viewModel = hiltViewModel<GrammarRapidViewModel>()
        // Null arguments throw NullPointerException here, so every route reaching this destination
        // has to supply GrammarQuizScreenArgs.
        GrammarRapidQuizRoot(appState, viewModel, arguments!!)
    }
}
