/*
 * Sets the screen state's prepare value to the given prepared-test model, replacing any earlier
 * one.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState

internal suspend fun ExamsTestScreenUiState.applyPrepareTest(model: PrepareTestModel) {
    prepare.value = model
}
