/*
 * Invoking it sets the solution bottom-sheet flag to true, so Compose readers of that state
 * recompose.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState

internal class ExamsTestScreenSolutionClick(
    private val solutionBottomSheetState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        solutionBottomSheetState.value = true
    }
}
