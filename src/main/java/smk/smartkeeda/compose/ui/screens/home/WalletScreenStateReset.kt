/*
 * Clears the given Boolean state by setting it to false, without suspending.
 */
package smk.smartkeeda.compose.ui.screens.home

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.resetWalletState(resumeMutableState: MutableState<Boolean>) {
    resumeMutableState.value = false
}
