package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.runtime.MutableState
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.openUrl

// Closes the solution sheet, then either shows the in-app solution screen or opens the solution page for the selected mode.
private fun showSolutionOrOpenUrl(solutionBottomSheetState: MutableState<Boolean>, mockInterface: Boolean, uiState: AnalysisTestScreenUiState, appState: SmartKeedaAppState, context: Context) {

    // Closed before branching so the sheet is hidden whichever way the solution is shown.
    solutionBottomSheetState.value = false
    if (mockInterface)
    {

        val startTestZoneArgs = StartTestZoneArgs(UT_SR_NO = uiState.startTestZoneArgs.value.UT_SR_NO,
            TEST_ID = uiState.startTestZoneArgs.value.TEST_ID,
            testMode = "NormalTest",
            solutionMode = uiState.selectedSolutionMode.value)

        appState.navController.navigate(Screen.TestSolution.getRoute(startTestZoneArgs = startTestZoneArgs))
        // Without this return, the URL for the same mode would also open after navigating.
        return
    }

    // Exact string match: any other mode value, including an empty one, falls through to the
    // normal-mode URL.
    if (uiState.selectedSolutionMode.value == "ReattamptMode")
    {
        openUrl(context, uiState.smartAnalysisResponseModel.value.solutionReattamptModeURL,true)
    }else{
        openUrl(context, uiState.smartAnalysisResponseModel.value.solutionNormalModeURL,true)
    }
}


private fun setCompareStateTrue(compareState: MutableState<Boolean>) {

    compareState.value = true
}


private fun setSolutionBottomSheetStateTrue(solutionBottomSheetState: MutableState<Boolean>) {

    solutionBottomSheetState.value = true
}
