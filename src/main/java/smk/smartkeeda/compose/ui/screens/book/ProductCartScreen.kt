/*
 * Builds a two-page checkout screen in Compose. Page 0 picks a delivery address; page 1 shows the
 * order summary, takes a coupon and places the order. ProductCartScreenRoot collects the cart
 * state from BookViewModel and builds one event handler that turns each ProductCartUiEvent into a
 * view model call or a navigation step; the composables below it read that state and report user
 * actions through the handler. Placing an order hands the view model a callback that starts a
 * Razorpay payment. The payment result comes back through appState.paymentStatus, which drives the
 * success and failure dialogs and the purchase analytics.
 */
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
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.Alignment
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.domain.entities.book.ProductModel
import smk.smartkeeda.ui.component.GeneralHeadingBar
import androidx.compose.ui.zIndex
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.RoundedTextComponent
import smk.smartkeeda.ui.theme.colorBackground
import androidx.compose.material.IconButton
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material.icons.rounded.DeleteForever
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.foundation.layout.imePadding
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.promoCodeColor
import androidx.compose.foundation.clickable
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
fun ProductCartScreenRoot(appState: SmartKeedaAppState, viewModel: BookViewModel) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops reading view model updates while it is in the background and gets the latest
    // value on return.
    val uiState by viewModel.cartUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    // The handler is remembered and keyed on everything it captures. The same lambda instance is
    // passed down across recompositions, and a new one is built only when the app state, view
    // model, scope or context changes, so it never holds an old nav controller or context.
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
                    // The lambda is handed to placeOrder, and the view model calls it with the
                    // value used as the payment response. Launching on Dispatchers.Main makes the
                    // payment start on the main thread whatever thread the callback runs on; the
                    // scope is tied to this composition, so leaving the screen cancels a launch
                    // that has not yet run.
                    viewModel.placeOrder {
                        scope.launch(Dispatchers.Main) {
                            PaymentHelper.startPaymentWithRazorPay(
                                response = it,
                                context = context,
                                onFailure = { value ->
                                    appState.snackMessage.value = Pair(true, value.message.toString())
                                },
                            )
                        }
                    }
                }

                ProductCartUiEvent.NavigateToTrackOrder -> {
                    // popUpTo with inclusive removes every back stack entry above BookOrderScreen
                    // and BookOrderScreen itself, so pressing back on the tracking screen does not
                    // return to this cart or to the book order screen.
                    appState.navController.navigate(Screen.OrderTrackScreen.route) {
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

    // The MutableState holder is passed rather than its value, so the dialogs below share the same
    // payment status that the rest of the app writes to.
    ProductCartScreen(uiState, appState.paymentStatus, onEvent)
}

@Composable
internal fun ProductCartScreen(
    uiState: ProductCartUiState,
    paymentStatus: MutableState<Status>,
    onEvent: (ProductCartUiEvent) -> Unit
) {

    // Keyed on Unit, so it runs once each time this screen enters composition. The Idle check
    // means a view model that has already loaded, or is loading, is not asked to load again, for
    // example when the user returns to the screen with the same view model.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(ProductCartUiEvent.LoadInitialData)
        }
    }

    val context = LocalContext.current
    // Reading the value here makes this composable observe paymentStatus, and using it as the
    // effect key restarts the effect each time the status changes.
    val paymentStatuValue = paymentStatus.value
    LaunchedEffect(key1 = paymentStatuValue) {
        if (paymentStatus.value == Status.Success) {
            // Purchase analytics are logged only when the status becomes Success and the confirmed
            // order detail is present. The effect uses the uiState from the composition in which
            // it started, because uiState is not one of its keys.
            uiState.confirmOrderDetail?.let {
                UnifiedAnalyticHelper.logPurchaseEvent(
                    context = context,
                    transactionId = it.orderId,
                    amount = it.amount.toDouble(),
                    coupon = uiState.items.couponCode,
                    items = uiState.items.products.map { product ->
                        FBProductEventItem(
                            itemId = product.id,
                            itemName = product.name,
                            amount = product.price,
                            discount = uiState.items.totalDiscount
                        )
                    }
                )
            }
        }
    }
    // Both dialogs receive the shared payment status. Their done actions are remembered on onEvent
    // so the lambdas stay the same between recompositions: failure goes back up, and success moves
    // on to order tracking.
    OrderFailureDialog(
        paymentStatus,
        onDone = remember(onEvent) { { onEvent(ProductCartUiEvent.NavigateUp) } })
    OrderSuccessfullyDialog(
        paymentStatus,
        onDone = remember(onEvent) { { onEvent(ProductCartUiEvent.NavigateToTrackOrder) } })
    // Order placement progress uses placeOrderStatus, separate from status. Placing an order
    // therefore does not change the status that CrossFadeLayout gets below.
    GeneralStatusDialog(status = uiState.placeOrderStatus)
    // CrossFadeLayout is given the screen status, and its retry sends LoadInitialData again, the
    // same event used for the first load.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = remember(onEvent) {
            { onEvent(ProductCartUiEvent.LoadInitialData) }
        }) {
        MainUi(uiState, onEvent)
    }
}


@Composable
private fun MainUi(uiState: ProductCartUiState, onEvent: (ProductCartUiEvent) -> Unit) {
    // The system back button uses the same onBack rule as the top bar's back arrow, so both step
    // back a page before leaving the screen.
    BackHandler { uiState.onBack(onEvent) }
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        // zIndex 4 against the column's zIndex 2 keeps the top bar drawn over the content. The
        // column's top padding of topBarHeight starts the content just below the bar.
        GeneralTopBar(
            modifier = Modifier
                .zIndex(4f),
            title = "Place Order",
            onBack = {
                uiState.onBack(onEvent)
            },
            showBackButton = true,
            showElevation = true
        )
        Column(
            modifier = Modifier
                .zIndex(2f)
                .padding(top = topBarHeight),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(vertical = halfGeneralPadding),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Step indicator: the step matching activePage is drawn at full opacity and
                    // the other at 0.3. For example, with activePage 1, "Delivery Address" is
                    // dimmed and "Confirm Order" is fully shown.
                    Row(
                        modifier = Modifier
                            .alpha(if (uiState.activePage == 0) 1f else 0.3f),
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color(68, 156, 72))
                                .size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "1", color = Color.White, style = MaterialTheme.typography.body1,)
                        }
                        Text(
                            text = "Delivery Address",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, null)
                    Row(
                        modifier = Modifier
                            .alpha(if (uiState.activePage == 1) 1f else 0.3f),
                        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(Color(68, 156, 72))
                                .size(24.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "2",
                                color = Color.White,
                                style = MaterialTheme.typography.body1,
                            )
                        }
                        Text(
                            text = "Confirm Order",
                            color = MaterialTheme.colors.primaryTextColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
                Divider(
                    modifier = Modifier,
                    color = MaterialTheme.colors.secondaryVariant,
                    thickness = 4.dp
                )
            }
            // AnimatedContent switches pages when activePage changes. Going forward (0 to 1), the
            // new page slides in from the right edge (offset +width) while the old one slides out
            // to the left; going back reverses both. weight(1f) gives the page all the height left
            // below the indicator.
            AnimatedContent(
                targetState = uiState.activePage,
                transitionSpec = {
                    if (targetState > initialState) {
                        slideInHorizontally { width -> width } + fadeIn() togetherWith
                                slideOutHorizontally { width -> -width } + fadeOut()
                    } else {
                        slideInHorizontally { width -> -width } + fadeIn() togetherWith
                                slideOutHorizontally { width -> width } + fadeOut()
                    }
                },
                modifier = Modifier.weight(1f),
                label = ""
            ) { targetState ->
                when (targetState) {
                    0 -> {
                        AddressLayout(
                            uiState = uiState,
                            onEvent = onEvent
                        )
                    }

                    1 -> {
                        ConfirmOrderLayout(
                            uiState = uiState,
                            onEvent = onEvent
                        )
                    }
                }
            }
        }
    }
}

// Goes back one page, or navigates up from the first page.
private val ProductCartUiState.onBack: (onEvent: (ProductCartUiEvent) -> Unit) -> Unit
    get() = { onEvent ->
        if (activePage > 0) {
            // For example, activePage 1 sends ChangePage(0), and activePage 0 sends NavigateUp.
            onEvent(
                ProductCartUiEvent.ChangePage(
                    activePage - 1
                )
            )
        } else {
            onEvent(ProductCartUiEvent.NavigateUp)
        }
    }


@Composable
fun AddAddressBottomLayout(
    modifier: Modifier = Modifier,
    addressStatus: Status,
    isNewAddress: Boolean = false,
    isBusy: Boolean = false,
    onClick: () -> Unit
) {
    // Picks the button label.
    val buttonLabel =
        if (isNewAddress) "Add New Address" else "Continue"

    Column(
        modifier = modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        // Shown only when the selected address cannot be delivered to
        AnimatedVisibility(
            (addressStatus as? Status.Failure)?.message == "Delivery is not allowed to this address"
        ) {
            RoundedTextComponent(
                text = "Delivery is not allowed to this address"
            )
        }

        ElevationLayout(isTop = false)

        // The background comes before both paddings in the chain, so the top and side padding
        // areas are also filled with colorBackground behind the button.
        DrillFilledButton(
            modifier = Modifier
                .background(
                    MaterialTheme.colors
                        .colorBackground,
                )
                .padding(
                    top = halfGeneralPadding,
                )
                .fillMaxWidth()
                .padding(
                    horizontal = halfGeneralPadding
                ),
            text = buttonLabel,
            enabled = isNewAddress || !isBusy,
            shape = MaterialTheme.shapes.small,
            onClick = { onClick() }
        )
    }
}

@Composable
fun ConfirmOrderLayout(
    modifier: Modifier = Modifier,
    uiState: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {

    val context = LocalContext.current

    // Keyed on Unit, so the view event is logged each time this page enters composition, including
    // every time AnimatedContent brings page 1 back. It logs the cart's totalPrice as it is at
    // that moment.
    LaunchedEffect(Unit) {
        UnifiedAnalyticHelper.logViewPlansEvent(
            context,
            uiState.items.totalPrice,
            listOf(
                FBProductEventItem(
                    itemId = "DiBook",
                    itemName = "DiBook",
                    amount = uiState.items.totalPrice
                )
            )
        )
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        LazyColumn(
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .background(MaterialTheme.colors.colorBackground),
            contentPadding = PaddingValues(
                bottom = quarterGeneralPadding
            )
        ) {
            item {
                // A DeliveryAddressItem is built from the current state and handler, and its
                // Content is called within that object's scope.
                with(DeliveryAddressItem(uiState, onEvent)) { Content() }
            }
            item {
                ConfirmOrderNumberLabel()
            }

            // One row per cart product. With an empty product list, only the address item and the
            // heading are shown.
            items(
                uiState.items.products
            ) { item ->
                ConfirmOrderItemContent(
                    item = item
                )
            }
        }
        // The LazyColumn's weight(1f) takes all the space the bottom section does not need, so the
        // coupon and price section stays at the bottom while the list scrolls.
        BottomContent(
            Modifier,
            uiState,
            onEvent
        )
    }
}


// Shows a location icon when no selection state is given, otherwise a radio button,
// followed by the name, phone and full address. The remove button only appears
// when the card is not selectable and a remove action is given.
@Composable
fun AddressCard(
    modifier: Modifier = Modifier,
    addressModel: AddressModel,
    selected: Boolean? = null,
    onSelect: (() -> Unit)? = null,
    onRemove: (() -> Unit)? = null
) {
    // The whole row is clickable only when onSelect is given; otherwise the plain modifier is used
    // and the card ignores taps.
    Row(
        modifier = if (onSelect != null) modifier.clickable { onSelect() } else modifier,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (selected == null) {
            Icon(
                imageVector = Icons.Default.LocationOn,
                contentDescription = null,
                tint = colorThemeRed
            )
        } else {
            // onClick is null, so the radio button takes no clicks itself and shows selection
            // only. Taps reach the row's clickable instead, and only when onSelect is given; with
            // selected set but no onSelect, tapping does nothing.
            RadioButton(
                selected = selected,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = colorThemeRed,
                    unselectedColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f),
                    disabledColor = MaterialTheme.colors.onBackground.copy(alpha = 0.4f)
                )
            )
        }
        Column(
            modifier = Modifier.fillMaxWidth().weight(1f),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Text(
                    text = addressModel.fullName,
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.h4
                )
                Text(
                    text = "( ${addressModel.mobileNo} )",
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.body1
                )
            }
            Text(
                text = addressModel.getFullAddress(),
                color = MaterialTheme.colors.getSecondaryTextColor(),
                style = MaterialTheme.typography.body2
            )
        }
        // The delete button shows whenever onRemove is given.
        if (onRemove != null) {
            Box(
                modifier = Modifier.clip(MaterialTheme.shapes.medium).padding(quarterGeneralPadding)
            ) {
                // The click lambda is remembered on onRemove, so IconButton receives the same
                // instance until the caller passes a different remove action.
                val onRemoveClick = remember(onRemove) { { onRemove() } }
                IconButton(onClick = onRemoveClick) {
                    Icon(
                        imageVector = Icons.Rounded.DeleteForever,
                        contentDescription = null,
                        tint = colorThemeRed
                    )
                }
            }
        }
    }
}


// Bottom section of the cart: coupon entry, price summary and the place-order button.
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    state: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {
    // Remembered without a key: the field starts from the cart's coupon code at first composition,
    // and later changes to state.items.couponCode do not overwrite what the user has typed.
    val couponCode = remember {
        mutableStateOf(state.items.couponCode)
    }
    // An empty string means no error to show; the message below is visible only while this is
    // non-empty.
    val couponError = remember {
        mutableStateOf("")
    }

    // Restarted whenever couponStatus changes, and copies only a Failure's message into the error
    // text. Other statuses leave the previous text in place; typing in the field is what clears
    // it.
    LaunchedEffect(state.couponStatus) {
        if (state.couponStatus is Status.Failure) {
            couponError.value = (state.couponStatus as Status.Failure).message
        }
    }

    Column(modifier = modifier) {
        ElevationLayout(Modifier, false)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colors.colorBackground)
                .padding(horizontal = halfGeneralPadding)
                .padding(top = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Text(
                text = "Apply Coupon Code",
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.h4
            )

            // imePadding adds the height of the on-screen keyboard below the field and its error
            // text, so they move up instead of being covered while the user types a code.
            Column(modifier = Modifier.imePadding()) {
                ApplyCouponTextField(couponCode, couponError, state, onEvent)
                AnimatedVisibility(visible = couponError.value.isNotEmpty()) {
                    Text(
                        text = couponError.value,
                        modifier = Modifier
                            .padding(start = 4.dp, top = 4.dp),
                        color = MaterialTheme.colors.error,
                        style = MaterialTheme.typography.body1

                    )
                }
            }

            Column(
                modifier = Modifier
                    .padding(vertical = halfGeneralPadding),
                verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Total Amount",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body2
                    )
                    Text(
                        text = "\u20B9" + state.items.totalMainPrice,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Total Discount",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body2
                    )
                    Text(
                        text = "\u20B9" + state.items.totalDiscount,
                        color = MaterialTheme.colors.promoCodeColor,
                        style = MaterialTheme.typography.body1
                    )
                }
                Divider(
                    color = MaterialTheme.colors.dividerColor
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top
                ) {
                    Text(
                        text = "Final Amount",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body2
                    )
                    Text(
                        text = "\u20B9" + state.items.totalPrice,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
                Divider(
                    color = MaterialTheme.colors.dividerColor
                )
            }

            // The button only sends PlaceOrder; starting the payment and handling its result
            // happen in the root handler and through the payment status.
            DrillFilledButton(
                modifier = Modifier.fillMaxWidth(),
                text = "Place Order",
                shape = MaterialTheme.shapes.small,
                onClick = {
                    onEvent(ProductCartUiEvent.PlaceOrder)
                }
            )
        }
    }
}


@Composable
private fun ApplyCouponTextField(
    couponCode: MutableState<String>,
    resultMessage: MutableState<String>,
    uiState: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {
    // Editing is allowed only while status is Success and no coupon is applied on the items. A
    // Failure coupon status turns the border to the error colour. The remembered lambdas keep the same
    // callback instance across recompositions until the states they capture change.
    OutlinedTextField(
        value = couponCode.value,
        onValueChange = remember(couponCode, resultMessage) {
            {
                // The error is cleared before the new text is stored, so any earlier coupon error
                // disappears as soon as the user edits the code.
                resultMessage.value = ""
                couponCode.value = it
            }
        },
        modifier = Modifier.fillMaxWidth(),
        textStyle = MaterialTheme.typography.h4,
        label = { Text(stringResource(R.string.enter_coupon_code)) },
        trailingIcon = {
            // Redeem button, clickable only while no coupon has been applied yet
            Box(
                modifier = Modifier
                    .padding(end = quarterGeneralPadding)
                    .clip(shapes.small)
                    .background(Color(0xFF449C48))
                    .clickable(
                        enabled = uiState.status == Status.Success && uiState.items.couponCode.isEmpty(),
                        onClick = remember(onEvent, couponCode) {
                            { onEvent(ProductCartUiEvent.CheckCouponCode(couponCode.value)) }
                        }
                    )
                    .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                contentAlignment = Alignment.TopStart
            ) {
                // The label changes to "Applied" once the items carry a coupon code, the same
                // condition that disables the field and the button.
                Text(
                    text = if (uiState.items.couponCode.isEmpty()) "Redeem" else "Applied",
                    color = Color.White,
                    style = MaterialTheme.typography.body1
                )
            }
        },
        enabled = uiState.status == Status.Success
                && uiState.items.couponCode.isEmpty(),
        isError = uiState.couponStatus is Status.Failure,
        singleLine = true,
        maxLines = 1,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            focusedLabelColor = MaterialTheme.colors.primaryTextColor,
            unfocusedLabelColor = MaterialTheme.colors.secondaryTextColor,
            unfocusedBorderColor = MaterialTheme.colors.dividerColor,
            focusedBorderColor = MaterialTheme.colors.onBackground.copy(alpha = 0.5f)
        ),
        shape = MaterialTheme.shapes.small
    )
}

@Composable
@ThemePreviews
private fun BookOrderScreenPreview() {
    SmartKeedaTheme {
        // Preview with a default state, a Success payment status and an empty event handler, so no
        // events it sends load data or navigate anything.
        ProductCartScreen(
            ProductCartUiState(),
            remember { mutableStateOf<Status>(Status.Success) },
            {}
        )
    }
}

// Heading of the ordered items, styled like the delivery address heading above it.
@Composable
private fun ConfirmOrderNumberLabel() {
    // The heading bar and text sit side by side, top-aligned, with half padding above them to
    // separate them from the address item.
    Row(
        modifier = Modifier.padding(top = halfGeneralPadding),
        verticalAlignment = Alignment.Top
    ) {
        GeneralHeadingBar()
        Text(
            text = "Order Summary",
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primaryTextColor
        )
    }
}

// One ordered product: its name, the quantity and the price of that quantity.
@Composable
private fun ConfirmOrderItemContent(item: ProductModel) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) lets the name and quantity take all the width the price does not need, which
        // pushes the price to the row's end.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.name,
                style = MaterialTheme.typography.body1,
                color = MaterialTheme.colors.primaryTextColor
            )
            Text(
                text = "Qty: ${item.quantity}",
                style = MaterialTheme.typography.body2,
                color = MaterialTheme.colors.secondaryTextColor
            )
        }
        // Shows the product's totalPrice, not its unit price, next to the quantity.
        Text(
            text = "₹${item.totalPrice}",
            style = MaterialTheme.typography.body1,
            color = MaterialTheme.colors.primaryTextColor
        )
    }
}
