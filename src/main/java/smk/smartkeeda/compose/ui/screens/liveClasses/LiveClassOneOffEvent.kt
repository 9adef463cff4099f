/*
 * Closed set of screen signals: two things to show, finishing the drill, and a toast carrying its
 * text.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

sealed class LiveClassOneOffEvent {
    data object ShowDrillCompletedDialog : LiveClassOneOffEvent()
    data object ShowFinalLeaderboard : LiveClassOneOffEvent()
    data object FinishDrill : LiveClassOneOffEvent()
    data class ShowToastMessage(val message: String) : LiveClassOneOffEvent()
}
