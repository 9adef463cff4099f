/*
 * Draws the delivery-address section of a lazy list. It shows a heading row, a thin divider, a
 * card for the selected address and a thick divider. All data comes from the ProductCartUiState
 * passed in. Tapping the card only reports a ChangePage(0) event through onEvent and changes no
 * state here.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.component.GeneralHeadingBar
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

/**
 * Holds no state of its own, so the section reflects whatever uiState it was built with.
 */
internal class DeliveryAddressItem(
    private val uiState: ProductCartUiState,
    private val onEvent: (ProductCartUiEvent) -> Unit
) {
    /**
     * Declared on LazyItemScope, so it can only be called from inside a lazy list item; the scope
     * itself is not used in the body.
     */
    @Composable
    fun LazyItemScope.Content() {
        Column {
            Row(
                modifier = Modifier.padding(top = halfGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                GeneralHeadingBar()
                Text(
                    text = "Delivery Address",
                    style = MaterialTheme.typography.h4,
                    color = MaterialTheme.colors.primaryTextColor
                )
            }
            Divider(
                modifier = Modifier
                    .padding(horizontal = halfGeneralPadding)
                    .padding(top = halfGeneralPadding)
            )
            // If no address id equals selectedAddressId, for example when the list is empty, find
            // returns null and a blank AddressModel() is shown instead.
            AddressCard(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ),
                addressModel = uiState.address.find {
                    // When several addresses share the selected id, the first one in list order is
                    // used.
                    it.id == uiState.selectedAddressId
                } ?: AddressModel(),
                onSelect = { onEvent(ProductCartUiEvent.ChangePage(0)) }
            )
            // This 4.dp bar in secondaryVariant sets the section apart from the content below.
            Divider(
                modifier = Modifier.padding(vertical = quarterGeneralPadding),
                thickness = 4.dp,
                color = MaterialTheme.colors.secondaryVariant
            )
        }
    }

}
