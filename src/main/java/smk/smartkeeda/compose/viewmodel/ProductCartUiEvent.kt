/*
 * Lists the actions the product cart screen can send, as one sealed set so that a handler's
 * exhaustive when expression must cover every case.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.domain.entities.AddressModel

sealed class ProductCartUiEvent {
    /**
     * A data object has no fields, so one shared instance serves every dispatch and its equality
     * is by type alone.
     */
    data object LoadInitialData : ProductCartUiEvent()
    data class LoadCities(val state: String) : ProductCartUiEvent()
    data class SaveAddress(val address: AddressModel) : ProductCartUiEvent()
    data class ChangeAddress(val id: String) : ProductCartUiEvent()
    data class DeleteAddress(val id: String) : ProductCartUiEvent()
    data class CheckCouponCode(val code: String) : ProductCartUiEvent()
    data class ChangePage(val page: Int) : ProductCartUiEvent()
    data object PlaceOrder : ProductCartUiEvent()
    data object NavigateUp : ProductCartUiEvent()
    data object NavigateToTrackOrder : ProductCartUiEvent()
}
