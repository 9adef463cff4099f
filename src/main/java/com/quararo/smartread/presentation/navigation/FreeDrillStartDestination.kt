/*
 * Shows the free drill start screen for a route, handing it the shared app state, a Hilt-provided
 * DrillStartViewModel and the route's vocabulary.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.data.dto.FreeVocab
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel
import com.quararo.smartread.presentation.ui.freeDrills.FreeDrillStartScreen

internal class FreeDrillStartDestination(
    private val appState: SmartReadAppState
) {

    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry, vocab: FreeVocab?) {
        val viewModel = hiltViewModel<DrillStartViewModel>()
        // A null vocab throws NullPointerException here, so callers must always supply one.
        FreeDrillStartScreen(appState, viewModel, vocab!!)
    }
}
