/*
 * Sends a one-time navigation event for the added plan, then sets UI status to success.
 */
package com.quararo.smartread.presentation.viewmodel

import com.quararo.smartread.presentation.MainOneTimeEvent
import kotlinx.coroutines.flow.update
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.ui.Status

suspend fun MainViewModel.onAddPlanToCartSuccess(
    plan: AddPlanToCart
) {
    // The status update waits until this send returns.
    _oneOffChannel.send(MainOneTimeEvent.NavigateToBuyPlan(plan))
    _uiState.update { it.copy(status = Status.Success) }
}
