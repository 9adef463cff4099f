/*
 * Shows the checkout screen for a cart of plans: it lists the chosen plans, takes a coupon code,
 * shows the price breakdown and starts payment on "Proceed". The public ConfirmPlanScreen reads
 * the view model's state and the optional cart argument, and turns each ConfirmPlanUiEvent into
 * view-model calls and analytics events. The private overload of the same name only draws from
 * ConfirmPlanUiState and reports taps back through that one event lambda. After confirmPurchase
 * hands back order details, startPayment picks a payment helper from the order's gateway string.
 */
package smk.smartkeeda.payment

import android.content.Context
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Card
import androidx.compose.material.DropdownMenu
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupProperties
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.ui.text.TextStyle
import smk.smartkeeda.domain.entities.plans.AddPlanToCart
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.LegacyElevationLayout
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.state.rememberScreenState
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newBackgroundColor
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.newDiscountColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.theme.buttonHeight
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

@Composable
fun ConfirmPlanScreen(
    viewModel: PaymentViewModel,
    args: AddPlanToCart?
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so state
    // changes made in the background show up when the screen returns.
    val uiState by viewModel.confirmPlanUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // Keyed on Unit, this block runs once each time the screen enters composition, not on
    // recomposition. With null args nothing is loaded and no add-to-cart event is logged.
    LaunchedEffect(Unit) {
        args?.let {
            viewModel.loadPlanWithArgs(cart = it)
            // A coupon that came with the cart is applied right after the cart is passed in; an
            // empty code skips the call.
            if (it.couponCode.isNotEmpty()) {
                viewModel.applyCoupon(context, it.couponCode)
            }
            // firebaseLogData is read after loading and applying the coupon; null items are sent
            // as an empty list.
            val log = viewModel.firebaseLogData
            UnifiedAnalyticHelper.addToCartEvent(
                context, log.amount, log.items ?: listOf()
            )
        }
    }
    // Both system bars take the screen background color, so the bars blend into the page.
    rememberScreenState().SetSystemBarColors(
        statusBarColor = MaterialTheme.colors.newBackgroundColor,
        navigationBarColor = MaterialTheme.colors.newBackgroundColor
    )
    // Keyed on viewModel and context, the same lambda instance survives recomposition, which in
    // turn keeps the remember(uiEvent) callbacks below stable.
    val uiEvent: (ConfirmPlanUiEvent) -> Unit = remember(viewModel, context) {
        { event ->
            when (event) {
                is ConfirmPlanUiEvent.ApplyCoupon -> viewModel.applyCoupon(context, event.couponCode)
                // The checkout event is logged before confirmPurchase is called, so it is recorded
                // on every confirm whatever the order's outcome.
                ConfirmPlanUiEvent.ConfirmPurchase -> {
                    val log = viewModel.firebaseLogData
                    UnifiedAnalyticHelper.initialCheckoutEvent(
                        context,
                        log.amount,
                        log.coupon,
                        log.items ?: listOf()
                    )
                    // startPayment is passed as the callback and receives the ConfirmOrderDetails
                    // that confirmPurchase supplies.
                    viewModel.confirmPurchase(
                        handleOrderDetails = {
                            startPayment(context, it)
                        }
                    )
                }

                // Back closes the hosting activity; when no activity can be found from the
                // context, nothing happens.
                ConfirmPlanUiEvent.NavigateUp -> {
                    val activity = context.findActivity()
                    activity?.finish()
                }
            }
        }
    }

    // Resolves to the private stateless overload by its parameter types.
    ConfirmPlanScreen(
        uiState = uiState,
        uiEvent = uiEvent
    )
}

/**
 * Preview with fixed sample state; the event lambda does nothing, so taps have no effect.
 */
@ThemePreviews
@Composable
private fun ConfirmPlanScreenPreview() {
    SmartKeedaTheme {
        ConfirmPlanScreen(
            uiState = ConfirmPlanUiState(
                data = AddPlanToCart(
                    price = 1000f,
                    totalDiscount = 0f,
                    couponDiscount = 250f,
                    finalAmount = 999f,
                    selectedPlans = listOf(
                        PlanDataDomain(
                            planId = 1,
                            planName = "Demo Plan",
                            price = 1000f,
                            cuttingPrice = 2000f,
                        ),
                    ),
                    couponCode = "COUPON 123"
                )
            ),
            uiEvent = { }
        )
    }

}

/**
 * Matching is a case-sensitive substring test. "cashfree" is checked first, so a string containing
 * both names goes to that helper. A string matching neither starts no payment and reports nothing.
 * Both helpers get an empty completion callback.
 */
private fun startPayment(
    context: Context,
    it: ConfirmOrderDetails
) {
    if (it.paymentGateway.contains("cashfree")) {
        PaymentHelper.startPaymentWithCashFree(it, context) {}
    } else if (it.paymentGateway.contains("razorPay")) {
        PaymentHelper.startPaymentWithRazorPay(it, context) {}
    }
}

/**
 * The opt-in is needed for stickyHeader inside the list's header block.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ConfirmPlanScreen(
    uiState: ConfirmPlanUiState,
    uiEvent: (ConfirmPlanUiEvent) -> Unit
) {
    // The status dialog sits outside the Box, so it shows regardless of the layout's loading
    // state.
    GeneralStatusDialog(status = uiState.dialogStatus)
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = MaterialTheme.colors.newBackgroundColor)
            .systemBarsPadding(),
        contentAlignment = Alignment.TopStart
    ) {
        // The same handler serves the top bar's back arrow and the retry action below, so retry
        // leaves the screen.
        val onBackPressed = remember(uiEvent) { { uiEvent(ConfirmPlanUiEvent.NavigateUp) } }
        // zIndex 4 keeps the top bar drawn over the content column (zIndex 3), which is shifted
        // down by topBarHeight to start below it.
        GeneralTopBar(
            title = "Payment",
            modifier = Modifier.zIndex(4f),
            onBack = onBackPressed
        )
        CrossFadeLayout(status = uiState.status, onRetryClick = onBackPressed) {
            Column(modifier = Modifier.zIndex(3f).padding(top = topBarHeight)) {
                // weight(1f) gives the plan list whatever height is left after BottomLayout is
                // measured, so the price block and button stay fixed at the bottom.
                Box(modifier = Modifier.weight(1f)) {
                    val plans = uiState.data.selectedPlans
                    GeneralLazyColumn(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalPadding = halfGeneralPadding,
                        verticalPadding = quarterGeneralPadding,
                        items = plans,
                        header = {
                            stickyHeader {
                                StickyHeader(uiState)
                            }
                        }
                    ) { itemModifier, plan, _ ->
                        PlanItem(modifier = itemModifier.fillMaxWidth(), plan = plan)
                    }
                    // Aligned to the bottom of the list's Box, this layer lies over the list's
                    // lower edge, above the coupon area.
                    LegacyElevationLayout(
                        modifier = Modifier.background(color = MaterialTheme.colors.newBackgroundColor)
                            .align(Alignment.BottomCenter),
                        true
                    )
                }
                // These values are read again from uiState.data on every recomposition, so a
                // coupon result updates the totals directly.
                val price = uiState.data.price
                val totalDiscount = uiState.data.totalDiscount
                val couponDiscount = uiState.data.couponDiscount
                val finalAmount = uiState.data.finalAmount
                val couponCode = uiState.data.couponCode
                val platformFee = uiState.data.platformFee
                BottomLayout(
                    price,
                    totalDiscount,
                    couponDiscount,
                    finalAmount,
                    couponCode,
                    platformFee,
                    onApplyCouponCode = remember(uiEvent) {
                        { couponCode: String ->
                            uiEvent(ConfirmPlanUiEvent.ApplyCoupon(couponCode))
                        }
                    },
                    onConfirm = remember(uiEvent) {
                        {
                            uiEvent(ConfirmPlanUiEvent.ConfirmPurchase)
                        }
                    }
                )
            }
        }
    }
}

@Composable
private fun StickyHeader(uiState: ConfirmPlanUiState) {
    Spacer(Modifier) // a sticky item must place something: an empty one crashes the list's measure when the cart fits on screen
}

@Composable
private fun PlanItem(modifier: Modifier, plan: PlanDataDomain) {
    // Prices are Floats put straight into strings, so 1000f shows as "₹ 1000.0/-". The sale price
    // is red and cuttingPrice is struck through beside it.
    Card(
        modifier = modifier,
        backgroundColor = MaterialTheme.colors.newColorSurfaceColor
    ) {
        Column(
            modifier = Modifier.padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Text(
                text = plan.planName,
                style = MaterialTheme.typography.h4,
                color = MaterialTheme.colors.primaryTextColor
            )
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "Plan Purchased Price",
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.primaryTextColor
                )
                Text(
                    text = "₹ ${plan.price}/-",
                    style = MaterialTheme.typography.body1,
                    color = colorThemeRed,
                )
                Text(
                    text = "₹ ${plan.cuttingPrice} /-",
                    style = MaterialTheme.typography.body1,
                    color = MaterialTheme.colors.secondaryTextColor,
                    textDecoration = TextDecoration.LineThrough,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

@Composable
private fun BottomLayout(
    price: Float,
    totalDiscount: Float,
    couponDiscount: Float = 0f,
    finalAmount: Float,
    couponCode: String = "",
    platformFee: Float,
    onApplyCouponCode: (String) -> Unit = {},
    onConfirm: () -> Unit = {}
) {
    // Keyed on the applied couponCode: typing keeps the key and the typed text, while a change to
    // the applied code (for example back to empty) resets the field to that value.
    val couponCodeState = remember(couponCode) { mutableStateOf(couponCode) }
    Column(modifier = Modifier.padding(halfGeneralPadding, generalPadding),
        verticalArrangement = Arrangement.spacedBy(generalPadding)) {
        // targetState is true when no coupon is applied: true shows the input field, false shows
        // the applied-coupon card, fading over 300 ms.
        Crossfade(targetState = couponCode.isEmpty(), animationSpec = tween(300), label = "") {
            if (it.not()) {
                Card(
                    backgroundColor = MaterialTheme.colors.newColorSurfaceColor
                ) {
                    CouponAppliedContent(couponDiscount, couponCode)
                }
            } else {
                // enabled reads the current couponCode, not the Crossfade's it. While the field
                // fades out after a coupon is applied, the code is already non-empty, so the field
                // shows as disabled with the grammarGreen border.
                OutlinedTextField(
                    value = couponCodeState.value,
                    onValueChange = remember(couponCodeState) {
                        { updatedVal ->
                            couponCodeState.value = updatedVal
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .clip(shape = MaterialTheme.shapes.small),
                    enabled = couponCode.isEmpty(),
                    textStyle = MaterialTheme.typography.body1,
                    placeholder = {
                        Text(text = "Enter Coupon Code")
                    },
                    trailingIcon = {
                        ApplyCouponButton(
                            couponCodeState,
                            onApplyCouponCode
                        )
                    },
                    keyboardActions = KeyboardActions(
                        onAny = remember(couponCodeState, onApplyCouponCode) {
                            {
                                // The keyboard action ignores an empty field, so a blank code is
                                // never sent; onAny also covers the Done action set below.
                                if (couponCodeState.value.isNotEmpty()) {
                                    onApplyCouponCode(couponCodeState.value)
                                }
                            }
                        }
                    ),
                    keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
                    singleLine = true,
                    maxLines = 1,
                    shape = MaterialTheme.shapes.small,
                    colors = TextFieldDefaults.outlinedTextFieldColors(
                        textColor = MaterialTheme.colors.primaryTextColor,
                        disabledTextColor = MaterialTheme.colors.secondaryTextColor,
                        backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
                        unfocusedBorderColor = MaterialTheme.colors.dividerColor,
                        disabledBorderColor = grammarGreen,
                        focusedLabelColor = colorThemeRed
                    )
                )
            }
        }

        // consumeWindowInsets marks the button area (buttonHeight plus two generalPadding) as
        // already handled, so imePadding adds only the keyboard height beyond it. If that sum were
        // 80dp, a 300dp keyboard would add 220dp of padding.
        Column(
            modifier = Modifier.fillMaxWidth()
                .consumeWindowInsets(
                    PaddingValues(
                        bottom = buttonHeight + (generalPadding * 2)
                    )
                )
                .imePadding(),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // Floats print with a decimal part: price 1000f shows as "₹1000.0".
            GeneralPriceCard(
                label = "Price",
                value = "₹$price"
            )
            // The discount is shown with a leading minus, so a negative totalDiscount would read
            // as "-₹-…".
            GeneralPriceCard(
                label = "Discount",
                value = "-₹$totalDiscount"
            )
            // The coupon row expands in when a code is applied and shrinks away when the code is
            // cleared.
            AnimatedVisibility(
                visible = couponCode.isNotEmpty(),
                enter = expandVertically(),
                exit = shrinkVertically()
            ) {
                GeneralPriceCard(
                    label = "Coupon Discount",
                    value = "-₹$couponDiscount"
                )
            }
            // The platform fee row appears only for a fee above zero; zero or negative fees are
            // hidden.
            if (platformFee > 0f) {
                GeneralPriceCard(
                    label = "Platform fee",
                    value = "₹$platformFee"
                )
            }
            Divider(
                color = MaterialTheme.colors.dividerColor
            )
            // Only the final amount uses body1; the other rows use the body2 default.
            GeneralPriceCard(
                label = "Final Amount",
                value = "₹$finalAmount",
                style = MaterialTheme.typography.body1
            )
            Divider(
                color = MaterialTheme.colors.dividerColor
            )
        }
        // The tap goes through onConfirm to ConfirmPlanUiEvent.ConfirmPurchase, which logs
        // checkout and asks the view model to confirm the order.
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Proceed",
            onClick = onConfirm
        )
    }
}

@Composable
private fun GeneralPriceCard(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    style: TextStyle = MaterialTheme.typography.body2
) {
    // Each card keeps its own tooltip flag, which starts closed and is not keyed on the label.
    val isTooltipVisible = remember { mutableStateOf(false) }

    // The row is clickable only when the label is exactly "Platform fee"; changing that text at
    // the call site turns off both the click and the info icon.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(
                enabled = label == "Platform fee"
            ) {
                isTooltipVisible.value = true
            },
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = style,
            color = MaterialTheme.colors.primaryTextColor
        )

        if (label == "Platform fee") {
            Spacer(modifier = Modifier.width(quarterGeneralPadding))

            Box {
                // Placing the menu in the same Box as the icon anchors the popup to the icon,
                // shifted right by halfGeneralPadding. Dismissing it clears the flag so the next
                // tap can open it again.
                DropdownMenu(
                    expanded = isTooltipVisible.value,
                    onDismissRequest = { isTooltipVisible.value = false },
                    modifier = Modifier.padding(halfGeneralPadding),
                    offset = DpOffset(halfGeneralPadding, 0.dp),
                    properties = PopupProperties(
                        usePlatformDefaultWidth = true
                    )
                ) {
                    Text(
                        text = "Platform fee is applied only on UPI based payments.",
                        style = MaterialTheme.typography.body2,
                        color = MaterialTheme.colors.primaryTextColor
                    )
                }
                Icon(
                    imageVector = Icons.Default.Info,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = MaterialTheme.colors.primaryTextColor
                )
            }
        }
        // The weighted spacer takes the remaining width, pushing the value text to the right end.
        Spacer(Modifier.weight(1f))
        // The case-insensitive test matches both "Discount" and "Coupon Discount", which get
        // newDiscountColor. "Price", "Platform fee" and "Final Amount" stay primaryTextColor.
        val valueColor = if (label.contains("discount", ignoreCase = true)) {
            MaterialTheme.colors.newDiscountColor
        } else {
            MaterialTheme.colors.primaryTextColor
        }
        Text(
            text = value,
            style = style,
            color = valueColor
        )
    }
}


@Composable
private fun CouponAppliedContent(
    couponDiscount: Float,
    couponCode: String
) {

}

/**
 * The same MutableState that the text field writes is passed on, so this section and the field
 * share one coupon text value.
 */
@Composable
private fun ColumnScope.ApplyCouponButton(
    couponCodeState: MutableState<String>,
    onApplyCouponCode: (String) -> Unit
) {
    ConfirmPlanCouponSection(couponCodeState, onApplyCouponCode)

}
