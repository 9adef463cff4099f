/*
 * Renders the grammar quiz destination by getting a GrammarQuizViewModel through Hilt and passing
 * it to GrammarQuizScreenRoot with the shared app state and quiz arguments.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenArgs
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizScreenRoot
import com.quararo.smartread.presentation.ui.grammar.GrammarQuizViewModel

internal class GrammarQuizRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: GrammarQuizScreenArgs?
    ) {
        // hiltViewModel() takes the instance from the current ViewModelStoreOwner, so
        // recomposition reuses the same model instead of building a new one.
        val model: GrammarQuizViewModel = hiltViewModel()
        GrammarQuizScreenRoot(appState, model, args!!)
    }

}
