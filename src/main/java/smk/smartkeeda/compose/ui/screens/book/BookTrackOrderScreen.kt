/*
 * Shows the user's order history and lets them open an order's details. BookTrackOrderRoot
 * collects the view model's track-order state and turns each screen event into either a view-model
 * load or a navigation call. BookTrackOrderScreen asks for the first load and hands the status to
 * CrossFadeLayout, whose retry action sends the same load event again. MainUi draws a top bar
 * above either a clickable list of orders or an empty-state picture. The screen composables keep
 * no state of their own and report every user action upward as a BookTrackOrderUiEvent.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.viewmodel.BookTrackOrderUiEvent
import smk.smartkeeda.compose.viewmodel.BookTrackOrderUiState
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.shared.util.OrderStatusEnum
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.component.CrossFadeLayout

@Composable
fun BookTrackOrderRoot(
    appState: SmartKeedaAppState,
    viewModel: BookViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes the screen.
    val uiState by viewModel.trackOrderUiState.collectAsStateWithLifecycle()
    // This lambda is the only place events reach the view model and the nav controller, so the
    // screen composables stay free of both.
    BookTrackOrderScreen(uiState = uiState) { event ->
        when (event) {
            // Both the first-launch load and the retry button end up here.
            BookTrackOrderUiEvent.LoadOrder -> viewModel.loadOrderHistory()
            BookTrackOrderUiEvent.NavigateUp -> appState.navController.navigateUp()
            is BookTrackOrderUiEvent.OnItemClick -> {
                // The clicked OrderHistory is turned into the detail route, so the detail screen
                // gets the order through its route and not through shared state.
                appState.navController.navigate(Screen.OrderTrackDetailScreen.getRoute(event.item))
            }
        }
    }
}

@Composable
fun BookTrackOrderScreen(
    uiState: BookTrackOrderUiState,
    onEvent: (BookTrackOrderUiEvent) -> Unit
) {
    // Load the order history once when the screen opens without data
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time the screen enters composition, and it reads the
        // uiState from that first composition. A status already past Idle, for example when
        // returning to the screen with data loaded, skips the reload.
        if (uiState.status == Status.Idle) onEvent(BookTrackOrderUiEvent.LoadOrder)
    }
    // The content lambda and the retry callback go to CrossFadeLayout together with the status,
    // and retry sends the same LoadOrder event as the first launch.
    CrossFadeLayout(modifier = Modifier.fillMaxSize(),
        status = uiState.status,
        onRetryClick = { onEvent(BookTrackOrderUiEvent.LoadOrder) }) {
        MainUi(uiState = uiState, onEvent = onEvent)
    }
}

@Composable
private fun MainUi(
    uiState: BookTrackOrderUiState,
    onEvent: (BookTrackOrderUiEvent) -> Unit
) {
    // The Box stacks its children, so the list is padded down by topBarHeight to keep its first
    // row from sitting under the top bar.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        GeneralTopBar(
            title = "Track Order",
            onBack = { onEvent(BookTrackOrderUiEvent.NavigateUp) },
            showBackButton = true,
            showElevation = true
        )
        // An empty list shows the empty-state picture instead of a list with no rows.
        if (uiState.orderHistory.isNotEmpty()) {
            GeneralLazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = topBarHeight),
                values = PaddingValues(top = halfGeneralPadding),
                items = uiState.orderHistory,
                verticalPadding = halfGeneralPadding / 2
            ) { itemModifier, item, index ->
                Column(modifier = Modifier) {
                    Row(
                        modifier = itemModifier.clickable {
                            onEvent(
                                BookTrackOrderUiEvent.OnItemClick(item)
                            )
                        },
                        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The image has a fixed 70.dp width, and RoundedCornerShape(0) means 0
                        // percent rounding, which gives square corners.
                        ImageFromUrl(
                            modifier = Modifier.width(70.dp),
                            imageUrl = item.productImage,
                            shape = RoundedCornerShape(0)
                        )
                        // weight(1f) gives the text column whatever width is left after the 70.dp
                        // image and the 36.dp arrow, so long names wrap or ellipsize and don't
                        // push the arrow out.
                        Column(
                            modifier = Modifier.weight(1f),
                            verticalArrangement = Arrangement.spacedBy(
                                halfGeneralPadding
                            )
                        ) {
                            Text(
                                text = item.name,
                                color = MaterialTheme.colors.primaryTextColor,
                                style = MaterialTheme.typography.h4,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2
                            )
                            Box(
                                modifier = Modifier
                                    .clip(MaterialTheme.shapes.roundedCorner)
                                    .background(Color(57, 197, 63, 55))
                                    .padding(
                                        horizontal = halfGeneralPadding,
                                        vertical = quarterGeneralPadding
                                    )
                            ) {
                                // Both the label colour and the badge colour are fixed, so every
                                // status, including FAILED as in the preview, is drawn in the same
                                // green.
                                Text(
                                    text = item.status.label,
                                    color = Color(13, 139, 19, 255),
                                    style = MaterialTheme.typography.body1
                                )
                            }
                        }
                        // A null contentDescription marks the arrow as decorative, so
                        // accessibility services skip it.
                        Icon(
                            imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                            contentDescription = null,
                            modifier = Modifier.width(36.dp)
                        )
                    }
                    // The divider goes only between rows. With 3 orders, indexes 0 and 1 get one
                    // and index 2 (size - 1) does not.
                    if (index < uiState.orderHistory.size - 1) {
                        Divider(color = MaterialTheme.colors.dividerColor, thickness = 1.dp)
                    }
                }
            }
        } else {
            // The Box centres the message in the full area below the top bar.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Column(
                    modifier = Modifier.padding(generalPadding * 2),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.spacedBy(
                        halfGeneralPadding,
                        Alignment.CenterVertically
                    )
                ) {
                    Image(
                        painter = painterResource(id = R.raw.no_order),
                        contentDescription = null,
                        modifier = Modifier.size(200.dp)
                    )
                    Text(
                        text = "You haven't ordered yet!",
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h2,
                        textAlign = TextAlign.Center
                    )
                }
            }
        }
    }
}

/**
 * The preview calls MainUi directly, which bypasses LaunchedEffect and CrossFadeLayout, so no load
 * event fires and the no-op onEvent ignores clicks.
 */
@ThemePreviews
@Composable
private fun BookTrackOrderScreenPreview() {
    SmartKeedaTheme {
        MainUi(
            uiState = BookTrackOrderUiState(
                orderHistory = listOf(
                    OrderHistory(
                        id = "1",
                        productImage = "",
                        name = "I am testing myself some text",
                        status = OrderStatusEnum.FAILED,
                        quantity = 5
                    )
                )
            ),
            onEvent = {}
        )
    }
}
