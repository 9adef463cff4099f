/*
 * Builds the drill solution destination by pairing a Hilt-provided DrillViewModel with the shared
 * app state and the navigation arguments, then rendering SolutionScreenRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.SolutionScreenRoot
import com.quararo.smartread.presentation.ui.drill.DrillViewModel

internal class DrillSolutionRoute(
    private val appState: SmartReadAppState,
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        args: SolutionScreenArgs?,
    ) {
        val drillViewModel: DrillViewModel = hiltViewModel<DrillViewModel>()
        SolutionScreenRoot(
            appState = appState,
            viewModel = drillViewModel,
            args = args!!
        )
    }

}
