/*
 * Builds the drill start destination: it obtains a DrillStartViewModel through Hilt and renders
 * DrillStartScreenRoot with the shared app state and the chosen VocabRevision.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.drillStart.DrillStartScreenRoot
import com.quararo.smartread.presentation.ui.drillStart.DrillStartViewModel
import smk.smartkeeda.shared.domain.VocabRevision

internal class DrillStartRoute(
    private val appState: SmartReadAppState,
){
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        revision: VocabRevision?,
    ) {
        // The view model type is inferred from the declared variable type, and the instance is
        // scoped to the current ViewModelStoreOwner.
        val drillStartViewModel: DrillStartViewModel = hiltViewModel()
        DrillStartScreenRoot(
            appState = appState,
            viewModel = drillStartViewModel,
            drillId = revision!!
        )
    }

}
