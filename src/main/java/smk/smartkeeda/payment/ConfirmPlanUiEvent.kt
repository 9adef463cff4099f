/*
 * Events a UI emits: apply a coupon code, confirm the purchase, navigate up.
 */
package smk.smartkeeda.payment

sealed class ConfirmPlanUiEvent {
    data class ApplyCoupon(val couponCode: String) : ConfirmPlanUiEvent()

    data object ConfirmPurchase : ConfirmPlanUiEvent()

    data object NavigateUp : ConfirmPlanUiEvent()
}
