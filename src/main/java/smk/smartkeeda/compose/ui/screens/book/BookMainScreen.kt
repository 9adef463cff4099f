package smk.smartkeeda.compose.ui.screens.book

import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import smk.smartkeeda.R
import smk.smartkeeda.compose.model.AddressModel
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.BookMainUiEvent
import smk.smartkeeda.compose.viewmodel.BookMainUiState
import smk.smartkeeda.compose.viewmodel.BookOneOffEvent
import smk.smartkeeda.compose.viewmodel.BookViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.StatusLoadingDialog
import smk.smartkeeda.ui.theme.SmartKeedaTheme
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun BookScreenRoot(
    appState: SmartKeedaAppState,
    viewModel: BookViewModel
) {
    // Collection pauses while the lifecycle is below started.
    val state by viewModel.mainUiState.collectAsStateWithLifecycle()

    // One-off events are consumed once here, so navigation does not repeat when state is
    // re-collected.
    ObserveAsEvents(viewModel.oneOffEvent) { event ->
        when (event) {
            // A buy event opens the order form. The toolbar icon opens order tracking instead.
            BookOneOffEvent.NavigateToBuy -> {
                appState.navController.navigate(Screen.BookOrderScreen.route)
            }
        }
    }
    BookMainScreen(
        uiState = state,
        flow = viewModel.oneOffEvent,
        onEvent = { event ->
            when (event) {
                is BookMainUiEvent.AddToCart -> {
                    viewModel.addToCart()
                }

                BookMainUiEvent.LoadInitialData -> {
                    viewModel.getBooksDetails()
                }

                BookMainUiEvent.NavigateUp -> {
                    appState.navController.navigateUp()
                }

                is BookMainUiEvent.CheckPinCode -> {
                    // The entered code is passed on unchanged.
                    viewModel.checkPinCode(event.code)
                }

                BookMainUiEvent.NavigateToOrder -> {
                    appState.navController.navigate(Screen.OrderTrackScreen.route)
                }
            }
        }
    )
}

@Composable
fun BookMainScreen(
    uiState: BookMainUiState,
    flow: Flow<BookOneOffEvent>,
    onEvent: (BookMainUiEvent) -> Unit
) {
    // Keyed on Unit, this runs once each time the screen enters composition. The Idle check stops
    // a reload when state kept in the view model already holds data or an error.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(BookMainUiEvent.LoadInitialData)
        }
    }
    // The pin code check and add to cart each drive their own dialog, independent of the main
    // screen status.
    StatusLoadingDialog(
        uiState = uiState.pinCodeStatus
    )
    GeneralStatusDialog(
        status = uiState.addToCartStatus
    )
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        uiState = uiState.status,
        onRetry = remember(onEvent) {
            {
                // Retry issues the same load request as the first entry, bypassing the Idle check.
                onEvent(BookMainUiEvent.LoadInitialData)
            }
        },
    ) {
        MainUi(uiState, onEvent)
    }
}

@Composable
private fun MainUi(
    state: BookMainUiState,
    onEvent: (BookMainUiEvent) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize(),
    ) {
        GeneralTopBar(
            title = "Smart DI Book",
            onBackPressed = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.NavigateUp)
                }
            }
        ) {
            IconButton(onClick = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.NavigateToOrder)
                }
            }) {
                Icon(
                    imageVector = smk.smartkeeda.ui.component.modifier.getIcon(
                        id = R.drawable.order_india_post,
                        defaultIcon = Icons.Default.Person
                    ),
                    contentDescription = "Order"
                )
            }
        }
        MainContent(
            modifier = Modifier.padding(top = topBarHeight),
            state = state,
            onEvent = onEvent
        )

        BottomContent(
            modifier = Modifier.align(Alignment.BottomCenter),
            onClick = remember(onEvent) {
                {
                    onEvent(BookMainUiEvent.AddToCart)
                }
            }
        )
    }
}

@Composable
private fun MainContent(
    modifier: Modifier = Modifier,
    state: BookMainUiState,
    onEvent: (BookMainUiEvent) -> Unit
) {
    Column(
        modifier = modifier.verticalScroll(rememberScrollState())
    ) {
        BookConstraint(
            modifier = Modifier.fillMaxWidth(),
            state = state,
            onRetry = {
                onEvent(BookMainUiEvent.LoadInitialData)
            },
        )
        TableUi(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth(),
            book = state.book
        )

        val subjects = state.book?.subjects
        // The subject section is hidden when the book is null or has no subjects. Subjects without
        // a name are dropped from the list.
        if (subjects.isNullOrEmpty().not()) {
            VisibleStateUi(
                modifier = Modifier
                    .padding(8.dp)
                    .fillMaxWidth(),
                subject = subjects?.mapNotNull {
                    it.subjectName
                }
            )
        }
        MultiForMatUi(
            modifier = Modifier
                .padding(8.dp)
                .padding(bottom = 88.dp)
                .fillMaxWidth(),
            book = state.book,
            isLoading = state.addToCartStatus is Status.Loading,
            onEvent = {
                onEvent(it)
            }
        )
    }
}

@Composable
private fun BottomContent(
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colorScheme.background.copy(alpha = 0.8F)),
    ) {
        HorizontalDivider()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
        ) {
            Column(
                modifier = Modifier.weight(1F)
            ) {
                Text(
                    text = "Place your order",
                    style = MaterialTheme.typography.bodyMedium.copy(
                        fontWeight = FontWeight.Bold
                    ),
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
                Text(
                    modifier = Modifier,
                    text = "Proceed to book delivery",
                    style = MaterialTheme.typography.bodyMedium
                )
            }
            Button(onClick = onClick) {
                Text(text = "Order now")
            }
        }
    }
}

/**
 * Light and dark previews share one device setup.
 */
@Preview(
    showSystemUi = true,
    device = Devices.NEXUS_5,
)
@Preview(
    showSystemUi = true,
    device = Devices.NEXUS_5,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
private fun MainContentPreview() {
    SmartKeedaTheme {
        BookMainScreen(
            uiState = BookMainUiState(
                addressList = listOf(
                    AddressModel(
                        addressId = "",
                        userName = "Jane Doe",
                        userAddress = "1 Sample Street",
                        isPrimary = true
                    ),
                    AddressModel(
                        addressId = "",
                        userName = "Jane Doe",
                        userAddress = "1 Sample Street",
                        isPrimary = true
                    ),
                    AddressModel(
                        addressId = "",
                        userName = "Jane Doe",
                        userAddress = "1 Sample Street",
                        isPrimary = true
                    )
                )
            ),
            onEvent = {

            },
            flow = emptyFlow<BookOneOffEvent>()
        )
    }
}
