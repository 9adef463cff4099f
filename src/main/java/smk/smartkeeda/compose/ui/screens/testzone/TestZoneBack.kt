/*
 * Navigates back from the test screen, passing the fromTest flag from the screen's start arguments
 * to back.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

suspend fun navigateBack(
    appState: SmartKeedaAppState,
    uiState: TestZoneStartTestScreenUiState,
) {
    back(appState, uiState.startTestZoneArgs.value.fromTest)
}
