/*
 * Two payload-free start screen actions: begin the class, or go back.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

sealed class LiveClassStartEvent {
    data object Start : LiveClassStartEvent()
    data object NavigateUp : LiveClassStartEvent()
}
