package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.RoundedTextComponent
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.util.FBProductEventItem
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper

/**
 * The delivery notice appears only for a Status.Failure whose message matches that exact text. Any
 * other failure, or any other status, shows no notice.
 */
@Composable
fun AddAddressBottomLayout(
    modifier: Modifier = Modifier,
    addressStatus: Status,
    isNewAddress: Boolean = false,
    isBusy: Boolean = false,
    onClick: () -> Unit
) {
    // With isNewAddress set, the button reads "Add New Address" and its progress bar stays visible
    // whatever isBusy is.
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

        ElevationLayout(isReversed = false)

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
            label = buttonLabel,
            isProgressBarVisible = isBusy || isNewAddress,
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

    // Read here because the LaunchedEffect block is not composable and cannot read LocalContext
    // itself.
    val context = LocalContext.current

    // Keyed on Unit, so this logs once each time the layout enters composition. Later changes to
    // totalPrice do not log again, so the logged value is the total at first display.
    LaunchedEffect(Unit) {
        UnifiedAnalyticHelper.logViewPlansEvent(
            context,
            uiState.items.totalPrice,
            listOf(
                FBProductEventItem(
                    productToken = "DiBook",
                    productCategory = "DiBook",
                    price = uiState.items.totalPrice
                )
            )
        )
    }
    Column(
        modifier = modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives the list only the height left after BottomContent, so the list scrolls
        // and BottomContent stays at the bottom.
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
                ConfirmOrderHeaderContent(
                    state = uiState,
                    onEvent = onEvent,
                )
            }
            item {
                ConfirmOrderNumberLabel()
            }

            // One row per product. With no products, only the header and the number label are
            // shown.
            items(
                uiState.items.products
            ) { item ->
                ConfirmOrderItemContent(
                    item = item
                )
            }
        }
        BottomContent(
            Modifier,
            uiState,
            onEvent
        )
    }
}
