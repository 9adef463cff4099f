/*
 * Sets the given Compose boolean state to false, so composables reading it recompose.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.runtime.MutableState

suspend fun setSupportStateFalse(supportState: MutableState<Boolean>) {
    supportState.value = false
}
