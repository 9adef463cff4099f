/*
 * Toasts the message of the status currently held in the screen's UI state.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context

import smk.smartkeeda.compose.util.toast

fun showUiStatusToast(
    context: Context,
    uiState: SolutionTestScreenUiState
) {
    context.toast(uiState.status.value.message)
}
