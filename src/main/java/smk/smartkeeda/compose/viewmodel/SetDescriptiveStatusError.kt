/*
 * Marks a subcategory screen's status as failed at screen level. It carries the failure's error
 * and message into the status, and copy keeps the remaining fields.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.shared.data.Resource

internal fun TestZoneViewModel.setDescriptiveStatusError(
    error: Resource.Failure,
    state: SubCategoryTestScreenUiState
) {
    state.status.value = state.status.value.copy(
        progress = Progress.ERROR,
        error = error.error,
        message = error.message,
        display = ProgressDisplay.SCREEN
    )
}
