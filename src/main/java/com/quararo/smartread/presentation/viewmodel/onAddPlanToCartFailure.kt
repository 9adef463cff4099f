/*
 * Turns a cart failure into a status with asStatus and writes it to UI state.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

fun MainViewModel.onAddPlanToCartFailure(
    failure: Resource.Failure
) {
    _uiState.update { it.copy(status = failure.asStatus()) }
}
