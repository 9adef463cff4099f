/*
 * Describes the product cart screen as one immutable value, with a separate Status for each
 * operation (cart, city, state, address load and delete, order, coupon) next to the loaded data.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.domain.entities.book.ProductCartModel
import smk.smartkeeda.ui.Status

/**
 * Every field has a default, so a no-argument call gives an idle, empty state.
 */
data class ProductCartUiState(
    val status: Status = Status.Idle,
    val cityStatus: Status = Status.Idle,
    val stateStatus: Status = Status.Idle,
    val addressStatus: Status = Status.Idle,
    val addressDeleteStatus: Status = Status.Idle,
    val placeOrderStatus: Status = Status.Idle,
    val selectedAddressId: String? = null,
    val couponStatus: Status = Status.Idle,
    val activePage: Int = 0,
    val items: ProductCartModel = ProductCartModel(),
    val states: Map<String, List<String>> = emptyMap(),
    val address: List<AddressModel> = emptyList(),
    val confirmOrderDetail: ConfirmOrderModel? = null
)
