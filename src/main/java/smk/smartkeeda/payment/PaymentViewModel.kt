/*
 * Drives a plan checkout screen through three steps: loading the cart passed in, optionally
 * applying a coupon, and confirming the order. All screen state lives in one ConfirmPlanUiState
 * flow, and every change copies it so fields a step does not touch are kept. Repository calls run
 * through BaseViewModel's call, which takes start, failure and success callbacks. Alongside the
 * screen state, firebaseLogData collects purchase analytics. applyCoupon only sets discounts on
 * items that loadPlanWithArgs has already set.
 */
package smk.smartkeeda.payment

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.domain.repository.NewPlanRepository
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.FBPurchaseEventData
import smk.smartkeeda.ui.util.asStatus

class PaymentViewModel @Inject constructor(
    private val repository: NewPlanRepository,
): BaseViewModel() {

    /**
     * Only this class writes the state, always through update with copy, so that concurrent
     * callbacks do not overwrite each other's fields.
     */
    private val _confirmPlanUiState = MutableStateFlow(ConfirmPlanUiState())
    val confirmPlanUiState: StateFlow<ConfirmPlanUiState> = _confirmPlanUiState.asStateFlow()

    /**
     * Purchase analytics data built up across calls: loadPlanWithArgs sets items and amount,
     * applyCoupon adds coupon shares, and confirmPurchase replaces amount with the confirmed
     * order's amount and adds its order id as id.
     */
    var firebaseLogData = FBPurchaseEventData()

    /**
     * Each item's discount is the coupon's share of the whole total. For example, a totalDiscount
     * of 20 on a totalAmount of 200 gives 0.1, so an item priced 50 gets a discount of 5.
     */
    fun applyCoupon(context: Context, couponCode: String) {
        call(
            method = {
                repository.applyCoupon(couponCode)
            },
            onStart = {
                _confirmPlanUiState.update {
                    // couponStatus is separate from status and dialogStatus, so a coupon request
                    // changes only the coupon part of the screen.
                    it.copy(couponStatus = Status.Loading)
                }
            },
            onFailure = {
                _confirmPlanUiState.update {
                    // A failed coupon goes back to Idle instead of an error status, and the
                    // message is shown as a toast.
                    it.copy(couponStatus = Status.Idle)
                }
                viewModelScope.launch(Dispatchers.Main) {
                    // The toast is launched on Main because Toast must be shown from the main
                    // thread.
                    Toast.makeText(context, it.message, Toast.LENGTH_SHORT).show()
                }
            },
            onSuccess = { data ->

                // share of the total that the coupon takes off, applied to every item
                val discountPercentage = data.totalDiscount / data.totalAmount

                firebaseLogData = firebaseLogData.copy(
                    coupon = couponCode,
                    items = firebaseLogData.items?.map { item ->
                        item.copy(discount = item.amount * discountPercentage)
                    }
                )

                _confirmPlanUiState.update {
                    // finalAmount comes from the coupon response rather than being worked out from
                    // the cart, and couponCode is stored only on success.
                    it.copy(
                        couponStatus = Status.Success,
                        data = it.data.copy(
                            couponCode = couponCode,
                            couponDiscount = data.totalDiscount,
                            finalAmount = data.finalAmount
                        )
                    )
                }
            }
        )
    }

    fun confirmPurchase(handleOrderDetails: (ConfirmOrderDetails) -> Unit) {
        call(
            method = { repository.confirmOrder() },
            onStart = {
                _confirmPlanUiState.update {
                    it.copy(dialogStatus = Status.Loading)
                }
            },
            onFailure = { failure ->
                _confirmPlanUiState.update {
                    // Unlike a coupon failure, an order failure is kept in dialogStatus, mapped by
                    // asStatus, and no toast is shown.
                    it.copy(dialogStatus = failure.asStatus())
                }
            },
            onSuccess = {

                firebaseLogData = firebaseLogData.copy(
                    id = it.orderId,
                    amount = it.amount.toDouble(),
                )

                viewModelScope.launch(Dispatchers.Main) {
                    // handleOrderDetails runs in its own coroutine, so the status update below does not
                    // wait for it.
                    handleOrderDetails(it)
                }
                _confirmPlanUiState.update {
                    it.copy(dialogStatus = Status.Success)
                }
            }
        )
    }

    fun loadPlanWithArgs(cart: AddPlanToCart?) {
        // A null cart leaves both the state and the analytics data unchanged.
        cart?.let {

            // Items are replaced as a whole, so any coupon discounts set on earlier items are
            // dropped.
            firebaseLogData = firebaseLogData.copy(
                amount = cart.finalAmount.toDouble(),
                items = cart.selectedPlans.map { plan ->
                    FBProductEventItem(
                        itemId = plan.planId.toString(),
                        itemName = plan.planName,
                        amount = plan.price.toDouble()
                    )
                }
            )

            _confirmPlanUiState.update {
                // The cart's couponCode is cleared in the state, so a coupon counts as applied
                // only after applyCoupon succeeds.
                it.copy(
                    status = Status.Success,
                    data = cart.copy(
                        couponCode = ""
                    )
                )
            }
        }
    }
}
