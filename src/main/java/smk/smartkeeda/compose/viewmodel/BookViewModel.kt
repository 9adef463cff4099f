/*
 * Holds the state for a single product's purchase flow: product details, pin code check, cart,
 * addresses, coupon, order placement and order tracking. It keeps this in three StateFlows plus a
 * SharedFlow of one-off events. Each public method hands BaseViewModel's call a repository lambda
 * together with handlers that write Loading, failure.asStatus(), or Success with the returned data
 * into one status field of one state object. Every write goes through update with copy, so each
 * request keeps its own status and unrelated fields survive. Some requests chain others:
 * loadCartData also loads states, and saving or deleting an address reloads the address list.
 */
package smk.smartkeeda.compose.viewmodel

import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.domain.repository.SmkRepository
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.BaseViewModel
import smk.smartkeeda.ui.Status.Failure
import smk.smartkeeda.ui.Status.Idle
import smk.smartkeeda.ui.Status.Loading
import smk.smartkeeda.ui.Status.Success
import smk.smartkeeda.ui.util.asStatus
import smk.smartkeeda.ui.util.smartDiBookImage

/**
 * Gets its repository through constructor injection; every public flow is a read-only view of a
 * private mutable one, so only this class writes state.
 */
class BookViewModel @Inject constructor(
    val repository: SmkRepository,
) : BaseViewModel() {

    private val _mainUiState = MutableStateFlow(BookMainUiState())
    val mainUiState = _mainUiState.asStateFlow()

    private val _cartUiState = MutableStateFlow(ProductCartUiState())
    val cartUiState = _cartUiState.asStateFlow()

    private val _trackOrderUiState = MutableStateFlow(BookTrackOrderUiState())
    val trackOrderUiState = _trackOrderUiState.asStateFlow()

    /**
     * Created with no replay or buffer, so an event emitted while nothing collects is dropped
     * rather than delivered later.
     */
    private val _oneOffEvent = MutableSharedFlow<BookOneOffEvent>()
    val oneOffEvent = _oneOffEvent.asSharedFlow()

    fun getBooksDetails() {
        call(
            {
                // The product is fetched by a fixed identifier string, so this screen always shows
                // the same product.
                repository.getAppProduct(
                    "data-interpretation-smart-di"
                )
            },
            onStart = {
                _mainUiState.update {
                    it.copy(status = Loading)
                }
            },
            onFailure = { failure ->
                _mainUiState.update {
                    it.copy(status = failure.asStatus())
                }
            }
        ) { value ->
            _mainUiState.update {
                // The images come from the local smartDiBookImage value rather than from the
                // response, and are set only once details arrive.
                it.copy(
                    status = Success,
                    images = smartDiBookImage,
                    detail = value
                )
            }
        }
    }

    fun checkPinCode(code: String) {
        call(
            {
                repository.checkPinCode(code)
            },
            onStart = {
                _mainUiState.update {
                    it.copy(pinCodeStatus = Loading)
                }
            },
            onFailure = { failure ->
                _mainUiState.update {
                    it.copy(pinCodeStatus = failure.asStatus())
                }
            }
        ) {
            _mainUiState.update {
                it.copy(pinCodeStatus = Success)
            }
        }
    }

    /**
     * Callers that pass no argument add the fixed default id.
     */
    fun addToCart(id: String = "66a89b654c5c489278aa9a07") {
        call(
            {
                repository.addToCart(id)
            },
            onStart = {
                _mainUiState.update {
                    it.copy(addToCartStatus = Loading)
                }
            },
            onFailure = { failure ->
                _mainUiState.update {
                    it.copy(addToCartStatus = failure.asStatus())
                }
            }
        ) { _ ->

            _mainUiState.update {
                // Resets the status to Idle instead of Success, so the success is reported through
                // the navigation event below and the button state returns to its starting value.
                it.copy(addToCartStatus = Idle)
            }

            // emit is a suspending call, so this success block runs in a coroutine; the UI learns
            // of the add only by collecting oneOffEvent.
            _oneOffEvent.emit(BookOneOffEvent.NavigateToBuy)
        }
    }

    fun deleteAddress(id: String) {
        call(
            {
                repository.deleteAddress(id)
            },
            onStart = {
                _cartUiState.update { value ->
                    value.copy(addressDeleteStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(addressDeleteStatus = failure.asStatus())
                }
            }
        ) {
            // The refreshed list reports through cartStatus, not deleteAddressStatus.
            // If the deleted address was the selected one, another remaining address is selected.
            loadAddressList()
            _cartUiState.update {
                it.copy(
                    addressDeleteStatus = Success,
                    selectedAddressId = if (it.selectedAddressId == id) {
                        // Example: if a2 is selected and the list is [a1, a2], deleting a2 selects
                        // a1. If the list is only [a2], the selection becomes null. If a1 is
                        // selected, it stays a1. The filter on a.id != id keeps the deleted entry
                        // out even though this list is read before the reload completes.
                        it.address.firstOrNull { a -> a.id != id }?.id
                    } else {
                        it.selectedAddressId
                    }
                )
            }
        }
    }

    fun loadCartData() {
        call(
            {
                repository.getCart()
            },
            {
                repository.getAddressList()
            },
            onStart = {
                _cartUiState.update {
                    it.copy(status = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(status = failure.asStatus())
                }
            }
        ) { cart, addresses ->
            _cartUiState.update {
                // Every cart load resets the selection to the first address, discarding any
                // earlier changeAddress choice. With no addresses, the selection is null.
                it.copy(
                    status = Success,
                    selectedAddressId = addresses.firstOrNull()?.id,
                    items = cart,
                    address = addresses
                )
            }
        }
        // Sits outside the call block, so states are requested whether or not the cart and address
        // requests succeed.
        loadState()
    }

    /**
     * Writes the same status field as loadCartData, so a refresh after saving or deleting an
     * address puts the whole cart state into Loading or failure. It never touches
     * selectedAddressId.
     */
    private fun loadAddressList() {
        call(
            {
                repository.getAddressList()
            },
            onStart = {
                _cartUiState.update {
                    it.copy(status = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(status = failure.asStatus())
                }
            }
        ) { value ->
            _cartUiState.update {
                it.copy(
                    status = Success,
                    address = value,
                )
            }
        }
    }

    fun checkCouponCode(code: String) {

        // Only the exact empty string is rejected here, with no request sent; a string of spaces
        // still goes to the repository.
        if (code.isEmpty()) {
            _cartUiState.update {
                it.copy(
                    couponStatus = Failure(
                        message = "Coupon code cannot be empty",
                        error = Error.OTHER
                    )
                )
            }
            return
        }

        call(
            {
                repository.checkCouponCode(code)
            },
            onStart = {
                _cartUiState.update {
                    it.copy(couponStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(couponStatus = failure.asStatus())
                }
            }
        ) { value ->
            _cartUiState.update {
                // The returned value replaces the cart items wholesale rather than being merged
                // into them.
                it.copy(
                    couponStatus = Success,
                    items = value,
                )
            }
        }
    }


    /**
     * Stores the page as given, with no range check against the pages the UI has.
     */
    fun changePage(page: Int) {
        viewModelScope.launch {
            _cartUiState.update {
                it.copy(activePage = page)
            }
        }
    }

    fun saveAddress(data: AddressModel) {
        call(
            {
                repository.addAddress(data)
            },
            onStart = {
                _cartUiState.update {
                    it.copy(addressStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(addressStatus = failure.asStatus())
                }
            }
        ) {
            // addressStatus is marked Success before the list reload, so the new address may not
            // yet appear in the address list when the UI sees Success.
            _cartUiState.update {
                it.copy(addressStatus = Success)
            }

            loadAddressList()

        }
    }


    fun loadCities(state: String) {
        call(
            {
                repository.getCities(state)
            },
            onStart = {
                _cartUiState.update {
                    it.copy(cityStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(cityStatus = failure.asStatus())
                }
            }
        ) { value ->
            _cartUiState.update {
                // Copies the map so the new state holds a fresh instance. Loading the same state
                // twice overwrites its city list: a state holding [x] that loads [p] then holds
                // [p].
                val newMap = it.states.toMutableMap()
                newMap.set(state, value)
                it.copy(
                    cityStatus = Success,
                    states = newMap
                )
            }
        }
    }

    private fun loadState() {
        call(
            {
                repository.getStates()
            },
            onStart = {
                _cartUiState.update {
                    it.copy(stateStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(stateStatus = failure.asStatus())
                }
            }
        ) { value ->
            _cartUiState.update {
                // Rebuilds the map with one entry per state, keeping any cities loaded earlier
                // by loadCities and using an empty city list otherwise.
                val newMap = mutableMapOf<String, List<String>>()
                // States missing from the new list are dropped. Example: existing {A: [x], C: [y]}
                // with a response of [A, B] becomes {A: [x], B: []}.
                value.forEach { v ->
                    newMap[v] = it.states[v] ?: emptyList()
                }
                it.copy(
                    stateStatus = Success,
                    states = newMap
                )
            }
        }
    }

    /**
     * Sets the selection directly, without a request and without checking that the id is in the
     * address list.
     */
    fun changeAddress(id: String) {

        _cartUiState.update {
            it.copy(
                selectedAddressId = id
            )
        }

    }

    fun placeOrder(onSuccess: (ConfirmOrderModel) -> Unit) {

        call(
            {
                // Requires a selected address; the id is read when the repository lambda runs, not
                // when placeOrder is called.
                repository.confirmOrder(cartUiState.value.selectedAddressId!!)
            },
            onStart = {
                _cartUiState.update {
                    it.copy(placeOrderStatus = Loading)
                }
            },
            onFailure = { failure ->
                _cartUiState.update {
                    it.copy(placeOrderStatus = failure.asStatus())
                }
            }
        ) { value ->
            _cartUiState.update {
                it.copy(
                    placeOrderStatus = Success,
                    confirmOrderDetail = value
                )
            }
            // Called after the state update, so the callback can already read confirmOrderDetail
            // from cartUiState.
            onSuccess(value)
        }

    }


    fun loadOrderHistory() {

        call(
            {
                repository.loadOrderHistory()
            },
            onStart = {
                _trackOrderUiState.update {
                    it.copy(status = Loading)
                }
            },
            onFailure = { failure ->
                _trackOrderUiState.update {
                    it.copy(status = failure.asStatus())
                }
            }
        ) { value ->
            _trackOrderUiState.update {
                it.copy(
                    status = Success,
                    orderHistory = value.map { v ->
                        v.copy(
                            productImage = smartDiBookImage.first()
                        )
                    }
                )
            }
        }

    }

    fun loadOrderDetail(itemId: String) {

        call(
            {
                repository.orderById(itemId)
            },
            onStart = {
                _trackOrderUiState.update {
                    // Shares the status field with loadOrderHistory, so loading one order puts the
                    // history state into Loading too. The previous selectedItem stays in place
                    // until this request succeeds.
                    it.copy(status = Loading)
                }
            },
            onFailure = { failure ->
                _trackOrderUiState.update {
                    it.copy(status = failure.asStatus())
                }
            }
        ) { value ->
            _trackOrderUiState.update {
                it.copy(
                    status = Success,
                    selectedItem = value
                )
            }
        }

    }

}
