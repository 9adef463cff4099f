package smk.smartkeeda.compose.ui.screens.testzone

import android.content.Context

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.toast

fun showUiStatusToast(
    context: Context,
    uiState: SolutionTestScreenUiState
) {
    // uiState.status must hold a Status here, or the cast throws.
    context.toast((uiState.status.value as Status).message)
}
