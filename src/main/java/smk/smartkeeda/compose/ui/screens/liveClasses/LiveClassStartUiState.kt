/*
 * Holds only the start screen's status, which is Status.Idle unless a value is passed.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import smk.smartkeeda.ui.Status

data class LiveClassStartUiState(
    val status: Status = Status.Idle
)
