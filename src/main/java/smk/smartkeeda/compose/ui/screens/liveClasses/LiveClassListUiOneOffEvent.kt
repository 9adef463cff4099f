/*
 * Holds one-time effects, a toast message or a move to a drill screen, kept apart from the
 * screen's persistent state.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.domain.entities.LiveDrill

sealed class LiveClassListUiOneOffEvent() {
    data class ShowToast(val message: String) : LiveClassListUiOneOffEvent()
    data class NavigateToDrillScreen (val item: LiveDrill): LiveClassListUiOneOffEvent()
}
