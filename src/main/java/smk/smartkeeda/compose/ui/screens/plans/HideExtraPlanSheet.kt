/*
 * Hides the held bottom sheet when invoked; must run inside a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.plans

import androidx.compose.material.ModalBottomSheetState

class HideExtraPlanSheet(
    private val extraPlanSheet: ModalBottomSheetState,
) {
    suspend operator fun invoke() {
        extraPlanSheet.hide()
    }
}
