package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.PaymentHelper
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.OrderFailureDialog
import smk.smartkeeda.ui.component.OrderSuccessfullyDialog
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

@Composable
fun ProductCartScreenRoot(appState: SmartKeedaAppState, viewModel: BookViewModel) {
    val uiState by viewModel.cartUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // Keyed on its captured values so the same lambda instance survives recomposition, which lets
    // the remember(onEvent) callbacks below stay stable.
    val onEvent: (ProductCartUiEvent) -> Unit = remember(appState, viewModel, scope, context) {
        { event: ProductCartUiEvent ->
            when (event) {
                is ProductCartUiEvent.NavigateUp -> {
                    appState.navController.navigateUp()
                }

                is ProductCartUiEvent.LoadInitialData -> {
                    viewModel.loadCartData()
                }

                is ProductCartUiEvent.ChangePage -> {
                    viewModel.changePage(event.page)
                }

                is ProductCartUiEvent.CheckCouponCode -> {
                    viewModel.checkCouponCode(event.code)
                }

                is ProductCartUiEvent.SaveAddress -> {
                    viewModel.saveAddress(event.address)
                }

                is ProductCartUiEvent.LoadCities -> {
                    viewModel.loadCities(event.state)
                }

                is ProductCartUiEvent.ChangeAddress -> {
                    viewModel.changeAddress(event.id)
                }

                ProductCartUiEvent.PlaceOrder -> {
                    viewModel.placeOrder {
                        // Switches to the main dispatcher before starting payment, whatever thread
                        // placeOrder calls back on.
                        scope.launch(Dispatchers.Main) {
                            PaymentHelper.startPaymentWithRazorPay(
                                orderModel = it,
                                context = context,
                                onFail = { value ->
                                    appState.snackMessage.value = Pair(true, value.message.toString())
                                },
                            )
                        }
                    }
                }

                ProductCartUiEvent.NavigateToTrackOrder -> {
                    appState.navController.navigate(Screen.OrderTrackScreen.route) {
                        // Removes everything up to and including BookOrderScreen, so going back
                        // from order tracking does not return to the cart.
                        popUpTo(Screen.BookOrderScreen.route) {
                            inclusive = true
                        }
                    }
                }

                is ProductCartUiEvent.DeleteAddress -> {
                    viewModel.deleteAddress(event.id)
                }
            }
        }
    }

    ProductCartScreen(uiState, appState.paymentStatus, onEvent)
}

@Composable
internal fun ProductCartScreen(
    uiState: ProductCartUiState,
    paymentStatus: MutableState<Status>,
    onEvent: (ProductCartUiEvent) -> Unit
) {

    // Keyed on Unit, so this runs once each time the screen enters composition; the Idle check
    // stops it from reloading cart data that is already loaded or loading.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(ProductCartUiEvent.LoadInitialData)
        }
    }

    val context = LocalContext.current
    val paymentStatuValue = paymentStatus.value
    // Re-runs whenever the payment status value changes, so the purchase is logged each time it
    // becomes Success; nothing is logged if confirmOrderDetail is null.
    LaunchedEffect(key1 = paymentStatuValue) {
        if (paymentStatus.value == Status.Success) {
            uiState.confirmOrderDetail?.let {
                UnifiedAnalyticHelper.logPurchaseEvent(
                    context = context,
                    orderId = it.orderId,
                    amount = it.amount,
                    couponCode = uiState.items.couponCode,
                    products = uiState.items.products.map { product ->
                        FBProductEventItem(
                            productId = product.id,
                            productName = product.name,
                            productPrice = product.price,
                            discount = uiState.items.totalDiscount
                        )
                    }
                )
            }
        }
    }
    OrderFailureDialog(
        paymentStatus,
        onNavigateUp = remember(onEvent) { { onEvent(ProductCartUiEvent.NavigateUp) } })
    OrderSuccessfullyDialog(
        paymentStatus,
        onTrackOrder = remember(onEvent) { { onEvent(ProductCartUiEvent.NavigateToTrackOrder) } })
    GeneralStatusDialog(status = uiState.placeOrderStatus)
    // Retry goes through the same initial-load event, without the Idle check.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetry = remember(onEvent) {
            { onEvent(ProductCartUiEvent.LoadInitialData) }
        }) {
        MainUi(uiState, onEvent)
    }
}
