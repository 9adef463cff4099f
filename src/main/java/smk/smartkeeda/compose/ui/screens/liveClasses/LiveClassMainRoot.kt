/*
 * Composable root of the live class screen that ties a bound socket service to the view model and
 * renders the main screen. On first entry it passes the drill id to the view model and, if no
 * socket is attached and the device is online, binds the service. It unbinds when it leaves
 * composition. As the socket arrives and reports connected, it asks the view model to join the
 * room and then to handle connection initialization, and it routes UI events through one
 * remembered handler.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import smk.smartkeeda.compose.ui.LiveDrillChannel
import smk.smartkeeda.data.service.LiveDrillSocketService
import smk.smartkeeda.compose.util.KeepScreenOn
import smk.smartkeeda.ui.util.isInternetAvailable

@Composable
fun LiveClassMainRoot(
    drillId: String?,
    channel: LiveDrillChannel,
    socket: LiveDrillSocketService?,
    viewModel: LiveClassViewModel
) {
    val uiState by viewModel.mainUiState.collectAsStateWithLifecycle()

    val context = LocalContext.current
    // Stays null while no socket is passed, so the screen gets null rather than false.
    val socketState = socket?.isSocketConnected?.observeAsState(false)

    // Re-runs whenever a different socket instance arrives, so the view model always holds the
    // latest one.
    LaunchedEffect(socket) {
        viewModel.addSocket(socket)
    }

    KeepScreenOn()
    // Keyed on Unit, so this runs once per entry and sees uiState as it is at that moment.
    LaunchedEffect(Unit) {
        viewModel.updateArgs(drillId.orEmpty())
        // Bind the socket service only when no socket is attached yet
        if (uiState.socket == null) {
            if (context.isInternetAvailable()) {
                Log.e("OkhttpTag", "Binding Socket")
                channel.bindLiveDrillService()
            }
        }
    }
    DisposableEffect(Unit) {
        onDispose {
            // Unbinds when this screen leaves composition, pairing with the binds on entry and on
            // BindSocket.
            channel.unbindLiveDrillService()
        }
    }
    val initialization =
        uiState.socket?.isConnectionInitialized?.value
    // Keyed on both values, so either the flag turning true or the socket arriving re-checks the
    // condition, and isRoomConnected stops a second connectRoom.
    LaunchedEffect(socketState?.value, uiState.socket) {
        if (socketState?.value == true && uiState.socket != null && !uiState.isRoomConnected) {
            viewModel.connectRoom()
        }
    }
    LaunchedEffect(initialization) {
        if (uiState.socket == null) return@LaunchedEffect
        // The `!= false` test also fires on null: with a socket set and a null flag,
        // onConnectionInitialized still runs.
        if (uiState.socket?.isConnectionInitialized?.value != false) {
            viewModel.onConnectionInitialized()
        }
    }

    val oneOffState = viewModel.oneOffState
    // Keyed so the lambda stays the same object across recompositions unless one of these inputs
    // changes.
    val onEvent: (LiveClassMainEvent) -> Unit = remember(
        viewModel,
        drillId,
        context,
        channel
    ) {
        { event ->
            handleLiveClassMainRootEvent(viewModel, drillId, context, channel, event)
        }
    }
    LiveClassMainScreen(
        uiState,
        socketState,
        oneOffState,
        onEvent
    )
}
