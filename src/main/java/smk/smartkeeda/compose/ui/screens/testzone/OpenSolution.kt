/*
 * Closes the solution sheet on every path, then opens the selected test's solution. When
 * mockInterface is set, it navigates in-app to the TestSolution route, built from the selected
 * item's ids and the chosen solution mode. Otherwise the mode string picks between the
 * reattempt-mode and normal-mode solution URLs.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context

import androidx.compose.runtime.MutableState

import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.openUrl

internal fun openSolution(
    solutionBottomSheetState: MutableState<Boolean>,
    mockInterface: Boolean,
    uiState: ExamsTestScreenUiState,
    appState: SmartKeedaAppState,
    context: Context
) {
    solutionBottomSheetState.value = false
    if (mockInterface) {
        val solMode = uiState.selectedSolutionMode.value
        appState.navController.navigate(
            Screen.TestSolution.getRoute(
                StartTestZoneArgs(
                    UT_SR_NO = uiState.isSelectedItem.value.utSrNo,
                    TEST_ID = uiState.isSelectedItem.value.testId,
                    TEST_TYPE = "NormalTest",
                    solution_mode = solMode
                )
            )
        )
    } else if (uiState.selectedSolutionMode.value == "ReattamptMode") {
        openUrl(
            context,
            uiState.isSelectedItem.value.solutionReattamptModeURL,
            true
        )
    } else {
        // Any mode other than the exact string "ReattamptMode", including an empty one, falls back
        // to the normal-mode URL.
        openUrl(
            context,
            uiState.isSelectedItem.value.solutionNormalModeURL,
            true
        )
    }
}
