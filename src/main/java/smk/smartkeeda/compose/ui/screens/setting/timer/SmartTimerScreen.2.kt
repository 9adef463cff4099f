package smk.smartkeeda.compose.ui.screens.setting.timer

import android.content.res.Configuration
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalConfiguration
import kotlinx.coroutines.delay
import smk.smartkeeda.ui.component.GeneralConfirmationDialog

// Main timer UI: hosts the completion and restart dialogs and picks the layout by orientation.
@Composable
fun MainUi(uiState: TimerScreenUiState, onEvent: (TimerScreenEvent) -> Unit) {

    // Saveable, so an open dialog survives the rotation that switches layouts.
    val timerDialog = rememberSaveable { mutableStateOf(false) }
    val listState = rememberLazyListState()
    // Becomes true once the first visible item is scrolled more than 10 px past its top. It is
    // rebuilt whenever scrolling starts or stops.
    val showScrollToTop = remember(listState.isScrollInProgress) {
        derivedStateOf {
            listState.firstVisibleItemScrollOffset > 10
        }
    }
    val restartDialog = rememberSaveable { mutableStateOf(false) }


    // Runs again only when status changes, so the completion dialog opens once per finish. The 300
    // ms delay comes before the list scrolls to item index 4.
    LaunchedEffect(uiState.status) {
        if (uiState.status == TimerRunStatus.FINISHED) {
            timerDialog.value = true
            delay(300)
            listState.animateScrollToItem(4)
        }
    }

    val feedback = uiState.generatePerformanceFeedback()
    TimerCompletedDialog(
        state = timerDialog,
        feedback = feedback,
        onClick = {
            timerDialog.value = false
        }
    )


    // Confirming sends StartOrPause; there is no separate restart event.
    GeneralConfirmationDialog(
        state = restartDialog,
        title = "🔄 Restart Timer?",
        message = "All current progress and time history for this attempt will be erased. Continue? ",
        okClick = {
            onEvent(TimerScreenEvent.StartOrPause)
        }
    )
    val configuration = LocalConfiguration.current


    if (configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
        MainUiLandscape(uiState, onEvent, restartDialog, timerDialog)
    } else {
        PortraitLayout(showScrollToTop, onEvent, listState, uiState, restartDialog, timerDialog)
    }
}
