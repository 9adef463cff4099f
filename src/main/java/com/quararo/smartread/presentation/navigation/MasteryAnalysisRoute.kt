/*
 * Renders the mastery analysis destination by getting an AnalysisViewModel through Hilt and
 * passing it to MasteryAnalysisRoot together with the shared app state and analysis arguments.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry

import com.quararo.smartread.presentation.refactoredUi.revision.mastery.AnalysisViewModel
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisRoot
import com.quararo.smartread.presentation.state.SmartReadAppState

internal class MasteryAnalysisRoute(private val appState: SmartReadAppState) {
    @Composable
    operator fun invoke(
        navBackStackEntry: NavBackStackEntry,
        args: MasteryAnalysisArgs?
    ) {
        // The model comes from the current ViewModelStoreOwner, so it keeps its state across
        // recompositions of this destination.
        val viewModel: AnalysisViewModel = hiltViewModel()
        MasteryAnalysisRoot(appState, viewModel, args!!)
    }

}
