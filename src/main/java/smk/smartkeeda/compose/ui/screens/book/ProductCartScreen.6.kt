package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.ui.theme.shapes
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Coupon text and result message live in caller-owned state, so the caller can read or reset them.
 */
@Composable
private fun ApplyCouponTextField(
    couponCode: MutableState<String>,
    resultMessage: MutableState<String>,
    uiState: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {
    // Editing is allowed only while status is Success and no coupon is applied on the items. A
    // Failure status turns the border to the error colour. The remembered lambdas keep the same
    // callback instance across recompositions until the states they capture change.
    OutlinedTextField(
        value = couponCode.value,
        onValueChange = remember(couponCode, resultMessage) {
            {
                // Clear the previous coupon result on every edit so a message about an earlier
                // code is not shown next to new text.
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
                // The label follows items.couponCode. Once it is non-empty, the button reads
                // "Applied" and, like the field, stays disabled.
                Text(
                    text = if (uiState.items.couponCode.isEmpty()) "Redeem" else "Applied",
                    color = Color.White,
                    style = MaterialTheme.typography.body1
                )
            }
        },
        enabled = uiState.status == Status.Success
                && uiState.items.couponCode.isEmpty(),
        isError = uiState.status is Status.Failure,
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
        // Preview with default cart state, a Success status and a no-op event handler.
        ProductCartScreen(
            ProductCartUiState(),
            remember { mutableStateOf<Status>(Status.Success) },
            {}
        )
    }
}
