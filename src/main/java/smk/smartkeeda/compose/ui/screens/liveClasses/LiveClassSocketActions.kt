/*
 * Extension functions on LiveClassViewModel turn socket outcomes into UI effects, each launching a
 * coroutine in viewModelScope that emits a one-off event; showResult first switches the tab state.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import smk.smartkeeda.data.service.SocketDefaultResponse

fun LiveClassViewModel.closeConnection() {
    viewModelScope.launch {
        _onOffEvent.emit(LiveClassOneOffEvent.FinishDrill)
    }
}

fun LiveClassViewModel.onSendMsgError(data: SocketDefaultResponse<*>) {
    viewModelScope.launch {
        _onOffEvent.emit(LiveClassOneOffEvent.ShowToastMessage(data.msg))
    }
}

fun LiveClassViewModel.showResult() {
    viewModelScope.launch {
        _mainUiState.update {
            it.copy(tabState = LiveClassTab.LeaderBoard)
        }
        // Waits 300 ms after switching to the LeaderBoard tab before emitting the final
        // leaderboard event, so the two changes do not arrive together.
        delay(300)
        _onOffEvent.emit(LiveClassOneOffEvent.ShowFinalLeaderboard)
    }
}
