/*
 * Writes an add-to-cart response into the given exams screen state, replacing whatever value it
 * held.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState
import smk.smartkeeda.ui.testzone.model.plan.AddToCartResponseModel

internal suspend fun handleAddToCartResponse(state: ExamsTestScreenUiState, model:
AddToCartResponseModel) {
    state.addToCartResponseModel.value = model
}
