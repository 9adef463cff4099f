/*
 * Sets the given boolean Compose state to false, recomposing its readers.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState

suspend fun resetSupportState(supportState: MutableState<Boolean>) {
    supportState.value = false
}
