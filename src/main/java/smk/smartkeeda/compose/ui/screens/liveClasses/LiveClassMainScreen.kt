package smk.smartkeeda.compose.ui.screens.liveClasses

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import smk.smartkeeda.compose.ui.LiveDrillChannel
import smk.smartkeeda.compose.ui.state.rememberScreenState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillCompleted
import smk.smartkeeda.ui.component.GeneralConfirmationDialog
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.findActivity

// Routes live class screen events to the view model, the hosting activity or the socket binding.
private fun handleLiveClassMainRootEvent(
    model: LiveClassViewModel,
    liveDrillId: String?,
    context: Context,
    channel: LiveDrillChannel,
    event: LiveClassMainEvent
) {
    when (event) {
        is LiveClassMainEvent.ChangeTab -> {
            model.onTabSelect(event.tab)
        }

        LiveClassMainEvent.LoadInitialData -> {
            // Requires a non-null liveDrillId; a null id throws here.
            model.loadInitialData(liveDrillId!!)
        }

        is LiveClassMainEvent.LoadLiveChat -> {
            model.loadLiveChat()
        }

        LiveClassMainEvent.OnNavigateUp -> {
            // If no activity is found, the call is skipped and the screen stays open.
            context.findActivity()?.finish()
        }

        is LiveClassMainEvent.OnOptionSelect -> {
            model.onOptionSelected(event.optionIndex)
        }

        is LiveClassMainEvent.OnMessageSend -> {
            model.onLiveChatSend(event.message)
        }

        LiveClassMainEvent.RefreshData -> {
            // Same rule as LoadInitialData: a null liveDrillId throws.
            model.refreshData(liveDrillId!!)
        }

        LiveClassMainEvent.BindSocket -> {
            liveClassMainRootBindSocket(context, channel)
        }

        LiveClassMainEvent.ToggleLanguage -> {
            model.toggleLanguage()
        }

        is LiveClassMainEvent.SendSingleMessage -> {
            model.onSingleMsgSend(event.message)
        }
    }
}

@Composable
internal fun LiveClassMainScreen(
    state: LiveClassMainUiState,
    isSockedConnected: State<Boolean>? = null,
    oneOffEvents: Flow<LiveClassOneOffEvent> = flowOf(),
    onEvent: (LiveClassMainEvent) -> Unit
) {
    val screenState = rememberScreenState()
    val context = LocalContext.current

    val showBackNavigationDialog = remember {
        mutableStateOf(false)
    }

    val showLeaderboard = remember {
        mutableStateOf(false)
    }

    val showFinalDrillCompletedDialog = remember {
        mutableStateOf(false)
    }

    // Remembered so the back handler keeps one lambda instance across recompositions.
    val openBackNavigationDialog = remember {
        {
            showBackNavigationDialog.value = true
        }
    }

    // Back press asks for confirmation instead of leaving directly.
    screenState.BackHandler {
        openBackNavigationDialog()
    }

    GeneralConfirmationDialog(
        showDialog = showBackNavigationDialog,
        message = "Are you sure you want to exit?",
    ) {
        onEvent(LiveClassMainEvent.OnNavigateUp)
    }

    // Dismissing the completed dialog leaves the screen, like confirming exit.
    DrillCompleted(show = showFinalDrillCompletedDialog.value) {
        onEvent(LiveClassMainEvent.OnNavigateUp)
    }

    // Re-runs whenever the socket state changes, but loads only while status is Idle, so a
    // reconnect after loading does not reload.
    LaunchedEffect(Unit, isSockedConnected?.value) {
        if (state.status == Status.Idle) {
            onEvent(LiveClassMainEvent.LoadInitialData)
        }
    }

    // Refreshes only on a connected socket after a successful load; a connection that arrives
    // before the first load finishes does nothing here.
    LaunchedEffect(isSockedConnected?.value) {
        if (isSockedConnected?.value == true && (state.status == Status.Success)) {
            onEvent(LiveClassMainEvent.RefreshData)
        }
    }

    // Keyed on onEvent and context so the handler is rebuilt only when either changes; the toast
    // always uses the current context.
    val oneOffEventHandler = remember(onEvent, context) {
        { event: LiveClassOneOffEvent ->
            when (event) {
                LiveClassOneOffEvent.FinishDrill -> {
                    onEvent(LiveClassMainEvent.OnNavigateUp)
                }
                LiveClassOneOffEvent.ShowFinalLeaderboard -> {
                    showLeaderboard.value = true
                }
                LiveClassOneOffEvent.ShowDrillCompletedDialog -> {
                    showFinalDrillCompletedDialog.value = true
                }
                is LiveClassOneOffEvent.ShowToastMessage -> {
                    Toast.makeText(context, event.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    ObserveAsEvents(oneOffEvents, oneOffEventHandler)
    
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        state = state.status,
        onReload = remember(onEvent) {
            {
                // Reload fetches data and then rebinds the socket, so a retry also restores the
                // live connection.
                onEvent(LiveClassMainEvent.LoadInitialData)
                onEvent(LiveClassMainEvent.BindSocket)
            }
        },
    ) {
        LiveClassMainScreenContent(
            uiState = state,
            oneOffEvents = oneOffEvents,
            isSockedConnected = isSockedConnected,
            onEvent = onEvent,
            showLeaderboard = showLeaderboard,
            status = it
        )
    }
}
