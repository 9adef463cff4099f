/*
 * Puts a subcategory screen's status into a loading state shown at screen level; copy keeps every
 * other status field unchanged.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.screens.testzone.SubCategoryTestScreenUiState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.ProgressDisplay

internal fun TestZoneViewModel.resetDescriptiveStatusLoading(state: SubCategoryTestScreenUiState) {
    state.status.value = state.status.value.copy(
        progress = Progress.LOADING,
        display = ProgressDisplay.SCREEN
    )
}
