/*
 * Shows the address step of the product cart: a centred Add Address screen when no address is
 * saved, or a list of saved addresses with a sticky Add Address header and a bottom action
 * otherwise. User actions become ProductCartUiEvent values sent through onEvent, so the list, the
 * selection and the delete and save results all come back in through uiState. The screen itself
 * keeps only two pieces of state: the address handed to the bottom sheet and the flag that opens
 * it. Saving from the sheet lowers that flag before sending SaveAddress, and city lookups for a
 * chosen state go up through LoadCities.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.White
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign

import com.valrobex.material3ui.BottomSheetLayout
import androidx.compose.material.TextButton

import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.AddressSheet
import smk.smartkeeda.compose.ui.component.ExposedInputField
import smk.smartkeeda.compose.ui.component.OutlinedButton
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.domain.entities.AddressModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.currentHeight35
import smk.smartkeeda.ui.theme.currentHeight36
import smk.smartkeeda.ui.theme.fullPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.hugePadding
import smk.smartkeeda.ui.util.toast

/**
 * The foundation opt-in is needed because the list header below uses stickyHeader. Which of the
 * two layouts is shown depends only on whether uiState.address is empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun AddressLayout(
    modifier: Modifier = Modifier,
    uiState: ProductCartUiState,
    onEvent: (ProductCartUiEvent) -> Unit
) {
    // Address handed to the sheet for editing; null opens it blank. The edit action sets it,
    // and the Add Address buttons clear it before opening the sheet.
    val addressToEdit = remember { mutableStateOf<AddressModel?>(null) }
    // The MutableState object itself is passed to the sheet, not its value, so the sheet and the
    // buttons here share one open flag.
    var showAddressSheetState = remember { mutableStateOf(false) }

    // The sheet is declared outside the Crossfade, so it is there in both layouts. With
    // skipPartiallyExpanded set to true, opening it goes straight to full height with no half-open
    // stop.
    BottomSheetLayout(
        openBottomSheet = showAddressSheetState,
        skipPartiallyExpanded = true,
        content = {
            AddressSheet(
                storedAddress = addressToEdit.value,
                states = uiState.states,
                loadCities = {
                    onEvent.invoke(ProductCartUiEvent.LoadCities(it))
                },
                updateAddress = {
                    showAddressSheetState.value = false
                    onEvent.invoke(ProductCartUiEvent.SaveAddress(it))
                },
            )
        }
    )

    // The delete status is watched here, above both branches, so its dialog can still show after
    // the last address is deleted and the layout switches to the empty view.
    GeneralStatusDialog(uiState.addressDeleteStatus)

    // The layout fades only when the list goes from empty to non-empty or back, for example when
    // the first address is saved or the last one is deleted. Changes within a non-empty list do
    // not cause a fade.
    Crossfade(
        targetState = uiState.address.isEmpty(),
        label = ""
    ) { targetState ->
        when (targetState) {
            // With no saved address there is nothing to select, so this branch offers only adding
            // an address and the coupon prompt.
            true -> {
                Column(
                    modifier = modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The weight makes this box take all the height left over, which centres the
                    // button and pushes the coupon row to the bottom when it appears.
                    Box(
                        modifier = Modifier
                            .weight(1f),
                        contentAlignment = Alignment.Center
                    ) {
                        OutlinedButton(
                            borderColor = colorThemeRed,
                            text = "Add Address",
                            contentPadding = PaddingValues(horizontal = halfGeneralPadding),
                            onClick = {
                                addressToEdit.value = null
                                showAddressSheetState.value = true
                            },
                        )
                    }

                    // The check uses the exact failure message. Any other status, a null message
                    // or different wording hides the coupon row.
                    AnimatedVisibility(
                        visible = (uiState.addressStatus as? Status.Failure)?.message == "Delivery is not allowed to this address",
                    ) {
                        val context = LocalContext.current
                        // The coupon text is remembered inside the animated content. Once the exit
                        // animation removes that content, the text is dropped and starts empty the
                        // next time the row appears.
                        val couponCode = remember { mutableStateOf("") }
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        )
                        {
                            Row(
                                modifier = Modifier,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                Text(
                                    modifier = Modifier,
                                    text = "Please try coupon code",
                                    style = MaterialTheme.typography.caption,
                                    color = White,
                                    textAlign = TextAlign.Center,

                                    )
                                Spacer(modifier = Modifier.width(halfGeneralPadding))

                                // The field is controlled: it shows couponCode and writes every
                                // edit back to it, so the text survives recomposition while the
                                // row stays visible.
                                ExposedInputField(
                                    onValueChange = {
                                        couponCode.value = it
                                    },
                                    label = "Coupon Code",
                                    placeholder = "Enter coupon code",
                                    modifier = Modifier
                                        .padding(
                                            top = halfGeneralPadding,
                                        )
                                        .width(hugePadding),
                                    value = couponCode.value,
                                    height = currentHeight35,
                                    enabledBorder = false,
                                    focusedBorder = false,
                                    edges = hugePadding
                                )


                                // The modifier order matters here. The size is fixed first, then
                                // padding shrinks the drawn icon, and because clickable comes
                                // after the padding, only the inner area responds to taps.
                                Image(
                                    modifier = Modifier
                                        .size(currentHeight36)
                                        .padding(fullPadding * 1.5f)
                                        .clickable {
                                            // The toast uses the context captured at the top of
                                            // the animated content.
                                            context.toast("Applied")
                                        },
                                    painter = painterResource(R.drawable.ic_download),
                                    colorFilter = ColorFilter.tint(White),
                                    contentDescription = "MRP Icon"
                                )

                            }
                        }

                    }
                }
            }

            // At least one address exists here. SpaceBetween keeps the bottom action pinned under
            // the list.
            false -> {

                // The caller's modifier is applied to this column, just as in the empty branch, so
                // both layouts get the same outer sizing and placement.
                Column(
                    modifier = modifier
                        .fillMaxSize(),
                    verticalArrangement = Arrangement.SpaceBetween,
                    horizontalAlignment = Alignment.Start
                ) {


                    // Each saved address becomes one list row, in the order uiState.address holds
                    // them.
                    GeneralLazyColumn(
                        modifier = Modifier
                            .background(MaterialTheme.colors.colorBackground),
                        items = uiState.address,
                        verticalPadding = halfGeneralPadding / 2,
                        header = {
                            stickyHeader {
                                // The header box is painted with the screen background so rows
                                // scrolling under the sticky header do not show through it.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .background(
                                            MaterialTheme.colors.colorBackground
                                        ),
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    // This sticky button clears addressToEdit before opening the
                                    // sheet, so the sheet opens blank rather than with the last
                                    // edited address.
                                    OutlinedButton(
                                        borderColor = colorThemeRed,
                                        text = "Add Address",
                                        onClick = {
                                            addressToEdit.value = null
                                            showAddressSheetState.value = true
                                        },
                                    )
                                }

                            }
                        },
                        content = { itemModifier, address, _ ->

                            AddressListContent(
                                itemModifier,
                                address,
                                onAddressClick = {
                                    onEvent.invoke(ProductCartUiEvent.ChangeAddress(it))
                                },
                                onDeleteClick = {
                                    onEvent.invoke(ProductCartUiEvent.DeleteAddress(it))
                                },
                                selectedAddress = uiState.selectedAddressId,
                                onEditClick = {
                                    addressToEdit.value = it
                                    showAddressSheetState.value = true
                                }
                            )
                        }
                    )
                    // The bottom action gets the current address status and whether the list is
                    // empty. Its click either opens the sheet or asks the view model for page 1.
                    AddAddressBottomLayout(
                        addressStatus = uiState.addressStatus,
                        isNewAddress = uiState.address.isEmpty(),
                        onClick = {
                            // With no saved address the sheet opens; otherwise move on to the next page
                            if (uiState.address.isEmpty())
                                showAddressSheetState.value = true
                            else
                                onEvent.invoke(ProductCartUiEvent.ChangePage(1))
                        }
                    )
                }
            }
        }
    }


}

// One saved address: tapping selects it, the remove button deletes it and Edit opens it in the
// address sheet.
@Composable
private fun AddressListContent(
    modifier: Modifier,
    address: AddressModel,
    onAddressClick: (String) -> Unit,
    onDeleteClick: (String) -> Unit,
    selectedAddress: String?,
    onEditClick: (AddressModel) -> Unit
) {
    // The caller's row modifier wraps both the card and the Edit button, so they act as one list
    // item.
    Column(modifier = modifier) {
        // The card is marked selected when its id equals selectedAddress. A null selection marks
        // no card. Select and remove send only the id upward.
        AddressCard(
            addressModel = address,
            selected = address.id == selectedAddress,
            onSelect = { onAddressClick(address.id) },
            onRemove = { onDeleteClick(address.id) }
        )
        // Edit passes the whole model, not just the id, because the parent stores it in
        // addressToEdit for the sheet to fill in.
        TextButton(onClick = { onEditClick(address) }) {
            Text(text = "Edit", color = colorThemeRed)
        }
    }
}
