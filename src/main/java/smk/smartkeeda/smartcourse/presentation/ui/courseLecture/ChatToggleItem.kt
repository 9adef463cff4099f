/*
 * Renders a "Chat" filter chip that opens the chat bottom sheet controlled by the given scaffold
 * state. The chip reads its selected look from that sheet state each time it composes. A tap
 * launches the sheet's expand animation in the supplied coroutine scope.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.BottomSheetScaffoldState
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.newColorSurfaceColor
import smk.smartkeeda.ui.theme.primaryTextColor

/**
 * Keeps the scaffold state and scope it is given without owning them, so the sheet state passed in
 * must be the one driving the scaffold that shows the chat.
 */
internal class ChatToggleItem(
    private val chatScaffoldState: BottomSheetScaffoldState,
    private val scope: CoroutineScope
) {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    operator fun LazyItemScope.invoke() {
        // Chip is shown as selected while the chat sheet is expanded
        val selected = chatScaffoldState.bottomSheetState.isExpanded

        FilterChip(
            selected = selected,
            onClick = {
                scope.launch {
                    // expand is a suspend call, hence the launch. A tap only ever expands, so
                    // tapping while the sheet is already expanded leaves it open instead of
                    // collapsing it.
                    chatScaffoldState.bottomSheetState.expand()
                }
            },
            colors = ChipDefaults.filterChipColors(
                backgroundColor = MaterialTheme.colors.newColorSurfaceColor,
                contentColor = MaterialTheme.colors.primaryTextColor,
                selectedBackgroundColor = colorThemeRed,
                selectedContentColor = Color.White,

                ),
            content = {
                Text(
                    text = "Chat",
                    style = MaterialTheme.typography.body1.copy(fontWeight = FontWeight.Medium),
                    color = MaterialTheme.colors.primaryTextColor
                )
            }
        )
    }

}
