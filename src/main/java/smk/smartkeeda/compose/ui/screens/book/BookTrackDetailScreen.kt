/*
 * Renders the delivery-tracking screen for one ordered product. ProductTrackDetailRoot collects
 * the view model's tracking state and maps each UI event to a view-model call or to back
 * navigation. BookTrackDetailScreen requests a load once, and only if the state is still idle,
 * then wraps the content in a status-driven cross-fade that also offers a retry. The product row
 * comes from the OrderHistory argument, while the status block, customer card and tracking
 * timeline read the state's selectedItem, and the seller block is fixed text.
 * CustomVerticalDivider draws the dashed connectors between the timeline badges.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Phone
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.viewmodel.BookTrackOrderUiEvent
import smk.smartkeeda.compose.viewmodel.BookTrackOrderUiState
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.domain.entities.LastDetails
import smk.smartkeeda.domain.entities.OrderHistory
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ImageFromUrl
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.getDividerColor
import smk.smartkeeda.ui.theme.getPrimaryTextColor
import smk.smartkeeda.ui.theme.getSecondaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.srCorrectCardColor
import smk.smartkeeda.ui.theme.srNewQuestionColor
import smk.smartkeeda.ui.theme.srSWWrong
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Entry point that connects the stateless screen to BookViewModel and navigation, so
 * BookTrackDetailScreen only ever emits events and never touches the view model directly.
 */
@Composable
fun ProductTrackDetailRoot(appState: SmartKeedaAppState, viewModel: BookViewModel, productDetail: OrderHistory) {

    // Lifecycle-aware collection stops observing while the screen is below the started state, and
    // each new emission recomposes the screen with fresh status and order data.
    val uiState by viewModel.trackOrderUiState.collectAsStateWithLifecycle()
    BookTrackDetailScreen(uiState = uiState, productDetails = productDetail) { uiEvent ->
        when (uiEvent) {
            BookTrackOrderUiEvent.LoadOrder -> {

                // Loads by the id of the OrderHistory passed in, not by anything in uiState, so
                // the same product is requested on both the first load and a retry; this screen
                // sees the outcome only through trackOrderUiState.
                viewModel.loadOrderDetail(productDetail.id)

            }

            is BookTrackOrderUiEvent.OnItemClick -> TODO()

            // Pops this destination off the shared NavController back stack, which is the only way
            // out of the screen that the code offers.
            BookTrackOrderUiEvent.NavigateUp -> appState.navController.navigateUp()


        }
    }
}

/**
 * Stateless screen: it renders whatever state it is given and reports user intent through onEvent,
 * which keeps it previewable without a view model.
 */
@Composable
fun BookTrackDetailScreen(
    uiState: BookTrackOrderUiState,
    productDetails: OrderHistory,
    onEvent: (BookTrackOrderUiEvent) -> Unit
) {

    // Keyed on Unit, so the effect runs once when the screen enters composition and not on later
    // recompositions; it reads the uiState captured at that moment.
    LaunchedEffect(key1 = Unit) {
        // The Idle guard stops a reload when the state already holds a loading, success or error
        // status, for example after returning to a screen that stays composed.
        if (uiState.status == Status.Idle) {
            onEvent(
                BookTrackOrderUiEvent.LoadOrder
            )
        }

    }



    // The retry callback sends the same LoadOrder event as the initial effect, so both paths end
    // in the one loadOrderDetail call in the root.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.status, onRetryClick = {
            onEvent(
                BookTrackOrderUiEvent.LoadOrder
            )
        }) {

        // Receives the whole state even though only selectedItem is read below.
        MainUi(uiState, productDetails, onEvent)

    }

}

@Composable
private fun MainUi(

    state: BookTrackOrderUiState,
    history: OrderHistory,
    function: (BookTrackOrderUiEvent) -> Unit
) {

    // Remembered so the scroll offset survives recomposition caused by new state emissions.
    val scrollState = rememberScrollState()

    // The top bar and the scrolling column share a Box, so the bar is drawn first and the column
    // is pushed below it by topBarHeight rather than laid out after it.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        GeneralTopBar(
            title = "Delivery Status",
            onBack = { function(BookTrackOrderUiEvent.NavigateUp) })

        // The top padding placed before verticalScroll keeps the scroll viewport clear of the bar,
        // while the halfGeneralPadding placed after it lies inside the scrolled content and
        // scrolls away with it.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = topBarHeight)
                .verticalScroll(scrollState)
                .padding(top = halfGeneralPadding), verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The price is turned into text here and prefixed with the rupee sign in
            // ProductLayout, so a price of 250 shows as ₹250.
            ProductLayout(history.productImage,history.name, history.price.toString())
            Divider(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ), color = MaterialTheme.colors.getDividerColor()
            )

            // An empty lastDetails list is the switch between a real status block and the
            // placeholder message, and the same check at the tracking card keeps both sections
            // consistent.
            if (state.selectedItem.lastDetails.isNotEmpty()) {
                Column(
                    modifier = Modifier.padding(horizontal = generalPadding),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = "Your Order is",
                        color = MaterialTheme.colors.getSecondaryTextColor(),
                        style = MaterialTheme.typography.subtitle1
                    )

                    Spacer(modifier = Modifier.height(halfGeneralPadding))
                    // The first entry is shown as the current status, the same entry
                    // TrackingLayout draws at full opacity; the elvis fallback can only apply if
                    // the list empties between the check and this read.
                    Text(
                        text = state.selectedItem.lastDetails.firstOrNull()?.currentStatus ?: "",
                        color = Color(0xfff4511e),
                        style = MaterialTheme.typography.h1
                    )

                    Spacer(modifier = Modifier.height(halfGeneralPadding))
                    // getDateTime(true) is used here while the timeline rows call getDateTime()
                    // without arguments, so the header and the rows can format the same timestamp
                    // differently.
                    Text(
                        text = "Last update on ${state.selectedItem.lastDetails.firstOrNull()?.getDateTime(true)}",
                        color = MaterialTheme.colors.getSecondaryTextColor(),
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            } else {
                // Shown whenever there is no tracking history yet; it is centred across the full
                // width, unlike the left-aligned status block.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            horizontal = halfGeneralPadding,
                            vertical = halfGeneralPadding
                        ),
                    text = "Your order is successfully placed! Please wait a moment while we confirm your booking. You will receive a confirmation email soon.",
                    color = MaterialTheme.colors.getPrimaryTextColor(),
                    style = MaterialTheme.typography.h4, textAlign = TextAlign.Center,
                )

            }

            Divider(
                modifier = Modifier.padding(
                    horizontal = halfGeneralPadding,
                    vertical = halfGeneralPadding
                ), color = MaterialTheme.colors.getDividerColor()
            )

            // Address, name and phone come from the loaded state, so before a successful load they
            // show whatever defaults selectedItem carries.
            CustomerLayout(
                state.selectedItem.fullName,
                state.selectedItem.fullAddress,
                state.selectedItem.mobileNo
            )
            // The timeline card is left out entirely when there is no history, rather than drawn
            // as an empty card.
            if (state.selectedItem.lastDetails.isNotEmpty()) {

                // awb is passed as the number shown after Order id in the card header.
                TrackingLayout(state.selectedItem.awb, state.selectedItem.lastDetails)
            }

            // Takes no arguments and renders the same text for every order.
            SellerLayout()



        }
    }
}

/**
 * Lays out a thumbnail beside the name and price; the image has a fixed width and the text column
 * gets the remaining width through weight.
 */
@Composable
private fun ProductLayout(

    productImage: String,
    name: String,
    price: String
) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = halfGeneralPadding,
                vertical = halfGeneralPadding
            ), horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // Fixed at 70.dp wide with FillWidth scaling, so the image height follows its aspect ratio
        // and the row height follows the taller of image and text.
        ImageFromUrl(
            modifier = Modifier.width(70.dp),
            imageUrl = productImage,
            null,
            RoundedCornerShape(0),
            scale = ContentScale.FillWidth
        )

        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {

            Text(
                modifier = Modifier
                    .fillMaxWidth(), text = name, color = MaterialTheme.colors
                    .getPrimaryTextColor(), style = MaterialTheme.typography.h4
            )
            // End alignment with fillMaxWidth pushes the price to the right edge of the text
            // column.
            Text(
                modifier = Modifier
                    .fillMaxWidth(),
                text = "₹$price",
                color = colorThemeRed,
                style = MaterialTheme.typography.body1, textAlign = TextAlign.End
            )


        }
    }
}

/**
 * Customer card that shows the values exactly as passed, with no formatting or empty-value
 * handling.
 */
@Composable
private fun CustomerLayout(name: String, address: String, phone: String) {

    Card(modifier = Modifier.padding(halfGeneralPadding), elevation = 4.dp) {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.Start
        ) {


            Text(
                text = name, color = MaterialTheme.colors
                    .getPrimaryTextColor(), style = MaterialTheme.typography.h4
            )

            // Adds 3.dp on top of the column's quarterGeneralPadding spacing, so only the gap
            // after the name is wider.
            Spacer(modifier = Modifier.height(3.dp))
            Text(
                text = address, color = MaterialTheme.colors
                    .getSecondaryTextColor(), style = MaterialTheme.typography.body1
            )
            Text(
                text = phone, color = MaterialTheme.colors
                    .getPrimaryTextColor(), style = MaterialTheme.typography.body1
            )
        }
    }
}

@Composable
private fun SellerLayout() {

    // The two padding calls add up: halfGeneralPadding on every side plus another
    // halfGeneralPadding horizontally.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(halfGeneralPadding)
            .padding(horizontal = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "Seller Details", color = MaterialTheme.colors
                .getPrimaryTextColor(), style = MaterialTheme.typography.body1
        )
        Divider(color = MaterialTheme.colors.getDividerColor())

        Text(
            text = "Acme Books", color = MaterialTheme.colors
                .getPrimaryTextColor(), style = MaterialTheme.typography.body1
        )

        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {

            // Circular badge: clip comes before background so the fill is round, and the 4.dp
            // padding inside sets the gap around the 12.dp icon.
            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(srSWWrong)
                    .padding(4.dp), contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Phone,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp), tint = Color.White
                )
            }

            Text(
                text = "+91 90000 00000", color = MaterialTheme.colors
                    .getPrimaryTextColor(), style = MaterialTheme.typography.body1
            )
        }




        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
        ) {

            Box(
                modifier = Modifier
                    .clip(CircleShape)
                    .background(srNewQuestionColor)
                    .padding(4.dp), contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.Email,
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color.White
                )
            }

            Text(
                text = "help@seller.example",
                color = MaterialTheme.colors.getPrimaryTextColor(),
                style = MaterialTheme.typography.body1
            )
        }
    }

}

/**
 * Draws a vertical timeline in which each LastDetails entry becomes a row holding a connector, a
 * check badge, a connector, then status and time, then city.
 */
@Composable
private fun TrackingLayout(awb: Long, list: List<LastDetails> = listOf()) {

    Card(modifier = Modifier.padding(halfGeneralPadding), elevation = 4.dp) {


        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .padding(vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                Text(
                    text = "Tracking History", color = MaterialTheme.colors
                        .getPrimaryTextColor(), style = MaterialTheme.typography.body1
                )

                Text(
                    text = "Order id #$awb", color = MaterialTheme.colors
                        .getSecondaryTextColor(), style = MaterialTheme.typography.body1
                )
            }

            Divider(

                modifier = Modifier.padding(

                    vertical = halfGeneralPadding
                ), color = MaterialTheme.colors.getDividerColor()
            )

            // Index drives the look of each row: index 0 is fully opaque and every later row is
            // dimmed to 0.8 alpha.
            list.forEachIndexed { index, details ->

                Row(
                    modifier = Modifier.alpha(if (index != 0) 0.8f else 1f),
                    horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {

                        // Alpha for the connector above the badge: 0 on the first row hides the
                        // line above the first dot; the value is computed once by remember and
                        // reused on recomposition.
                        val top = remember {

                            if (index == 0) {
                                0f
                            } else {
                                1f
                            }
                        }

                        // Alpha for the connector below the badge: 0 only on the last row. With
                        // three entries the top and bottom pairs are (0,1), (1,1) and (1,0); with
                        // one entry both are 0, so the dot stands alone.
                        val bottom = remember {

                            if (index < list.lastIndex) {
                                1f
                            } else {
                                0f
                            }
                        }

                        // Hidden connectors still take generalPadding of height, so every badge
                        // sits at the same vertical offset whether or not its lines show.
                        CustomVerticalDivider(
                            modifier = Modifier
                                .height(generalPadding)
                                .alpha(top), color = srCorrectCardColor
                        )

                        Box(
                            modifier = Modifier
                                .clip(CircleShape)
                                .background(srCorrectCardColor)
                                .padding(3.dp), contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                imageVector = Icons.Default.Check,
                                contentDescription = null,
                                modifier = Modifier.size(12.dp),
                                tint = Color.White
                            )
                        }

                        CustomVerticalDivider(
                            modifier = Modifier
                                .height(generalPadding)
                                .alpha(bottom), color = srCorrectCardColor
                        )
                    }

                    // Weights 2 and 1 split the width left after the badge column two to one
                    // between the status text and the city.
                    Column(
                        modifier = Modifier.weight(2f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {

                        Text(
                            text = details.currentStatus,
                            color = MaterialTheme.colors.getPrimaryTextColor(),
                            style = MaterialTheme.typography.body1
                        )
                        // Called without arguments, unlike the header's getDateTime(true).
                        Text(
                            text = details.getDateTime(),
                            color = MaterialTheme.colors.getSecondaryTextColor(),
                            style = MaterialTheme.typography.subtitle1
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.End
                    ) {

                        // End-aligned both as a column and as text, so city names that wrap stay
                        // flush right.
                        Text(
                            text = details.currentCity,
                            color = MaterialTheme.colors.getPrimaryTextColor(),
                            style = MaterialTheme.typography.subtitle1,
                            textAlign = TextAlign.End
                        )
                    }
                }
            }
        }
    }
}


/**
 * Draws a dashed vertical line as thick as the thickness argument, filling whatever height the
 * caller's modifier sets.
 */
@Composable
fun CustomVerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = dividerColor,
) {
    // fillMaxHeight is applied after the caller's modifier, so a caller height such as
    // generalPadding caps the canvas and the line fills only that.
    Canvas(modifier.fillMaxHeight().width(thickness)) {
        // Starting at half the stroke width centres the stroke inside the canvas: at 1.dp and
        // density 2 the stroke is 2px wide and sits at x = 1px. The dash pattern is 8px drawn then
        // 8px blank from phase 0, and the round caps extend each dash by half the stroke width at
        // both ends.
        drawLine(
            color = color,
            start = Offset(thickness.toPx() / 2f, 0f),
            end = Offset(thickness.toPx() / 2f, size.height),
            strokeWidth = thickness.toPx(),
            cap = StrokeCap.Round,
            pathEffect = PathEffect.dashPathEffect(
                floatArrayOf(8f, 8f), 0f
            )
        )
    }
}

@ThemePreviews
@Composable
private fun BookTrackDetailScreenPreview() {
    SmartKeedaTheme {
    }
}
