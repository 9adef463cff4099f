/*
 * Writes a check-retake response into the given exams screen state, replacing whatever value it
 * held.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.CheckRetakeModel
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState

internal suspend fun handleCheckRetakeResponse(state: ExamsTestScreenUiState, model:
CheckRetakeModel) {
    state.checkRetake.value = model
}
