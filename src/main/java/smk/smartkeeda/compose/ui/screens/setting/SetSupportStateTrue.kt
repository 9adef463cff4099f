/*
 * Sets the given Compose boolean state to true, so composables reading it recompose.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.runtime.MutableState

suspend fun setSupportStateTrue(supportState: MutableState<Boolean>) {
    supportState.value = true
}
