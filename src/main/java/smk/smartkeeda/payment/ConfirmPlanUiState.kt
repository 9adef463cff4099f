/*
 * The state starts with status Loading, dialog and coupon statuses Idle, and a default
 * AddPlanToCart.
 */
package smk.smartkeeda.payment

import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.ui.Status

data class ConfirmPlanUiState(
    val status: Status = Status.Loading,
    val dialogStatus: Status = Status.Idle,
    val couponStatus: Status = Status.Idle,
    val data: AddPlanToCart = AddPlanToCart()
)
