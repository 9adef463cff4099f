/*
 * Sets the screen state's prepare value to the given model, the same update applyPrepareTest
 * makes.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.data.response.testzone.PrepareTestModel
import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState

internal suspend fun ExamsTestScreenUiState.applyRetakePrepare(model: PrepareTestModel) {
    prepare.value = model
}
