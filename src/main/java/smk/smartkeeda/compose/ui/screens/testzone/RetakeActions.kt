package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.openUrl
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

/**
 * Retake sheet, "view analysis": closes the sheet, then shows the analysis of the earlier retake,
 * in the app for a native test, else its page.
 */
internal fun RetakeActionBlock(
    retakeBottomSheetState: MutableState<Boolean>,
    mockInterface: Boolean,
    appState: SmartKeedaAppState,
    uiState: ExamsTestScreenUiState,
    context: Context
): suspend CoroutineScope.() -> Unit = {
    retakeBottomSheetState.value = false
    val item = uiState.isSelectedItem.value
    if (mockInterface) {
        appState.navController.navigate(
            Screen.RetakeAnalysisTestZone.getRoute(
                StartTestZoneArgs(UT_SR_NO = uiState.checkRetake.value.utSrNo, TEST_ID = item.testId, isRetake = true)
            )
        )
    } else {
        openUrl(context, uiState.checkRetake.value.smartAnalysisURL, true)
    }
}

/**
 * Retake sheet, "continue": closes the sheet and prepares the retake in the chosen mode (0 shuffle,
 * 1 normal) and language; the prepared test then opens like a first attempt.
 */
internal fun ContinueActionBlock(
    retakeBottomSheetState: MutableState<Boolean>,
    uiState: ExamsTestScreenUiState,
    viewModel: TestZoneViewModel,
    userId: Int,
    selectedMode: MutableIntState
): suspend CoroutineScope.() -> Unit = {
    retakeBottomSheetState.value = false
    uiState.isRetake.value = true
    uiState.selectedMode.value = if (selectedMode.intValue == 0) "Reshuffle" else "Normal"
    viewModel.prepareRetakeTest(
        userId,
        uiState.isSelectedItem.value.testId,
        uiState.selectedMode.value,
        if (uiState.isSelectedHindi.value) "Hindi" else "English",
        uiState.checkRetake.value.utSrNo
    )
}
