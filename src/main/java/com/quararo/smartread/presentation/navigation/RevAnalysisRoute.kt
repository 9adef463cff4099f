/*
 * Builds the revision analysis destination by merging navigation arguments with home screen state.
 * A Hilt-provided RevAnalysisViewModel and the shared app state go to RevAnalysisScreenRoot,
 * together with a copy of the route arguments whose isRcLite flag is overwritten from HomeUiState.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevAnalysisScreenRoot
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.presentation.viewmodel.RevAnalysisViewModel

internal class RevAnalysisRoute(
    private val appState: SmartReadAppState,
    private val uiState: State<HomeUiState>
) {
    @Composable
    operator fun invoke(
        backStackEntry: NavBackStackEntry,
        args: RevisionAnalysisArgs?
    ) {
        val revAnalysisViewModel: RevAnalysisViewModel = hiltViewModel<RevAnalysisViewModel>()
        RevAnalysisScreenRoot(
            appState = appState,
            viewModel = revAnalysisViewModel,
            // The RC-lite selection comes from the home state, not from the route arguments
            args = args!!.copy(isRcLite = uiState.value.isRcLiteSelected),
        )
    }
}
