/*
 * Shows the older sectional test list through CurrentPage, passing only the list and appState, so
 * its other parameters keep their defaults.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.Composable

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

@Composable
fun MainUiSectionalLayout(
    uiState: SubCategoryTestScreenUiState,
    appState: SmartKeedaAppState
) {
    CurrentPage(
        fullTestList = uiState.sectionalTestList,
        appState = appState,
    )
}
