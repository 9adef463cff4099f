/*
 * Defines the closed set of actions the live class main screen can raise, from socket binding and
 * data loading to tab changes, option picks, language toggling and chat messages. Payload-free
 * cases are singleton objects and the rest are data classes carrying their value, so a `when` over
 * them is exhaustive.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.shared.util.OptionIndex

sealed class LiveClassMainEvent {
    data object BindSocket : LiveClassMainEvent()
    data object LoadInitialData : LiveClassMainEvent()
    data object OnNavigateUp : LiveClassMainEvent()
    data object RefreshData : LiveClassMainEvent()
    data class ChangeTab(val tab: LiveClassTab) : LiveClassMainEvent()
    data class OnOptionSelect(val optionIndex: OptionIndex) : LiveClassMainEvent()
    data object ToggleLanguage : LiveClassMainEvent()
    data class OnMessageSend(val message: String) : LiveClassMainEvent()
    data class LoadLiveChat(val pageNo: Int) : LiveClassMainEvent()
    data class SendSingleMessage(val message: String) : LiveClassMainEvent()
}
