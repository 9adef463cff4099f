package smk.smartkeeda.compose.ui.screens.book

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
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.compose.viewmodel.ProductCartUiEvent
import smk.smartkeeda.compose.viewmodel.ProductCartUiState
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
private fun MainUi(uiState: ProductCartUiState, onEvent: (ProductCartUiEvent) -> Unit) {
    // System back goes through the same onBack as the top bar, so from the confirm page it returns
    // to the address page instead of leaving the screen.
    BackHandler { uiState.onBack(onEvent) }
    Box(
        Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        GeneralTopBar(
            modifier = Modifier
                .zIndex(4f),
            title = "Place Order",
            onClick = {
                uiState.onBack(onEvent)
            },
            showSearch = false,
            showBackButton = true,
            showDivider = true
        )
        // The top padding starts the content below the top bar. zIndex 2 sits under the bar's 4,
        // so the bar draws over any overlap.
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
                    // Only the step matching activePage is fully opaque; the other is dimmed to
                    // 0.3 as a progress indicator.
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
                    // A null content description marks the arrow as decorative for accessibility
                    // services.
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
            // The animated area takes the height left below the step header because of weight(1f).
            AnimatedContent(
                targetState = uiState.activePage,
                transitionSpec = {
                    if (targetState > initialState) {
                        // Moving forward (higher page number) brings the new page in from the
                        // right and pushes the old one out to the left; with a width of 1080 px,
                        // the new page starts at x = 1080 and the old one ends at x = -1080.
                        slideInHorizontally { width -> width } + fadeIn() togetherWith
                                slideOutHorizontally { width -> -width } + fadeOut()
                    } else {
                        // Moving back reverses both directions, so the earlier page returns from
                        // the left.
                        slideInHorizontally { width -> -width } + fadeIn() togetherWith
                                slideOutHorizontally { width -> width } + fadeOut()
                    }
                },
                modifier = Modifier.weight(1f),
                label = ""
            ) { targetState ->
                when (targetState) {
                    // Only pages 0 and 1 have content; any other activePage shows an empty area.
                    0 -> {
                        AddressLayout(
                            uiState = uiState,
                            onEvent = onEvent
                        )
                    }

                    1 -> {
                        ConfirmOrderLayout(
                            state = uiState,
                            function = onEvent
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
            // This only runs when activePage > 0, so the requested page is never negative; page 1
            // goes to page 0.
            onEvent(
                ProductCartUiEvent.ChangePage(
                    activePage - 1
                )
            )
        } else {
            // On the first page, back leaves the cart flow entirely.
            onEvent(ProductCartUiEvent.NavigateUp)
        }
    }
