/*
 * Replaces the home screen's free test list and re-enables its button.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.home.freetests.FreeTestExamModel
import smk.smartkeeda.compose.ui.screens.home.HomeScreenUiState

internal suspend fun applyFreeTests(
    freeTests: List<FreeTestExamModel>,
    uiState: HomeScreenUiState
) {
    uiState.btnEnable.value = true
    // Clear before adding, so repeated loads never accumulate duplicates.
    uiState.freeTestsFullLength.clear()
    uiState.freeTestsFullLength.addAll(freeTests)
}
