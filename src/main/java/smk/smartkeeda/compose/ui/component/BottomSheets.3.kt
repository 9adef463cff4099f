package smk.smartkeeda.compose.ui.component

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.ui.theme.getColorBackground

// Bottom sheet that shows the solution content; its visibility is driven by [state].
@Composable
fun SolutionSheet(
    state: MutableState<Boolean>,
    selectMode: MutableState<String>,
    showSolution: Boolean,
    skipPartiallyExpanded: Boolean,
    isDismissible: Boolean = false,
    onDismiss : () -> Unit = {},
    onClick: () -> Unit
) {
    // Sheet gestures and the drag handle are turned off, so closing is left to [state] and the
    // content's callbacks.
    BottomSheetLayout(
        sheetState = state,
        skipPartiallyExpanded = skipPartiallyExpanded,
        sheetGesturesEnabled = false,
        showDragHandle = false,
        sheetBackgroundColor = MaterialTheme.colors.getColorBackground()
    ) {
        // With the defaults, isDismissible is false and onDismiss does nothing.
        SolutionSheetContent(
            showSolution = showSolution,
            solution = selectMode,
            onClick = onClick,
            isDismissible = isDismissible,
            onDismiss = onDismiss
        )
    }
}
