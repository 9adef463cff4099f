package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.promoCodeColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Bottom section of the cart: coupon entry, price summary and the place-order button.
@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    state: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {
    // Seeded once from state.items.couponCode. With no remember key, a later change to that value
    // does not reset what the user has typed.
    val couponCode = remember {
        mutableStateOf(state.items.couponCode)
    }
    // An empty string means no error. The AnimatedVisibility below keys off isNotEmpty(), so any
    // non-empty text makes the error line appear.
    val couponError = remember {
        mutableStateOf("")
    }

    // Runs again only when couponStatus changes. Only a Failure writes the message; any other
    // status leaves the current couponError text as it is.
    LaunchedEffect(state.couponStatus) {
        if (state.couponStatus is Status.Failure) {
            // The type was checked on the line above, so this explicit cast cannot fail here.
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

            // imePadding keeps the coupon field and its error line clear of the soft keyboard.
            Column(modifier = Modifier.imePadding()) {
                // The field receives the same couponCode and couponError holders, so edits and
                // error changes made there show up in this composable.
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
                    // The currency symbol is joined to the value's default string form, with no
                    // rounding or grouping applied.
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
                    // Only the discount figure uses promoCodeColor, which sets it apart from the
                    // other amounts.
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

            // No enabled flag is passed here, and the click sends PlaceOrder whatever the coupon
            // status is.
            DrillFilledButton(
                modifier = Modifier.fillMaxWidth(),
                buttonText = "Place Order",
                shape = MaterialTheme.shapes.small,
                onClick = {
                    onEvent(ProductCartUiEvent.PlaceOrder)
                }
            )
        }
    }
}
