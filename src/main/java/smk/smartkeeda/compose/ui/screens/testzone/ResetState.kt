/*
 * Clears a click flag by writing false into the shared MutableState.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

internal fun resetState(isClickedState: MutableState<Boolean>) {
    isClickedState.value = false
}
