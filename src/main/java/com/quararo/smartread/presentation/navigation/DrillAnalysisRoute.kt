/*
 * Builds the drill analysis destination: each composition gets a Hilt-provided
 * DrillAnalysisViewModel and hands it, the shared app state and the revision id to
 * DrillAnalysisScreenRoot.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.DrillAnalysisScreenRoot
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisViewModel

internal class DrillAnalysisRoute(
    private val appState: SmartReadAppState,
) {
    @Composable
    operator fun invoke(backStackEntry: NavBackStackEntry, revisionId: String?) {
        // hiltViewModel scopes the instance to the current ViewModelStoreOwner, so recompositions
        // reuse the same view model.
        val drillAnalysisViewModel: DrillAnalysisViewModel = hiltViewModel<DrillAnalysisViewModel>()
        DrillAnalysisScreenRoot(
            appState = appState,
            viewModel = drillAnalysisViewModel,
            args = revisionId!!
        )
    }

}
