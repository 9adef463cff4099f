/*
 * Draws one selectable chip for a sub-tab name inside a lazy row. The constructor fixes the name
 * list, the shared screen state and the pager page, and each invoke call draws the chip at one
 * position. A chip shows as selected when that page's entry in subTabsIndex equals its name, and
 * tapping it passes that name to selectSubTab.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.cardBorderColor
import smk.smartkeeda.ui.theme.colorThemeRed

internal class ItemChipContent(
    private val items: List<String>,
    private val uiState: ExamsTestScreenUiState,
    private val index: Int,
) {

    @Composable
    operator fun invoke(
        scope: LazyItemScope,
        chipIndex: Int,
    ) {
        val name = items[chipIndex]
        // Selection is matched by name, not position, so two equal names in items would both show
        // as selected.
        val isSelected = uiState.subTabsIndex[index] == name

        val border = BorderStroke(1.dp, MaterialTheme.colors.cardBorderColor)
        val colors = ChipDefaults.filterChipColors(
            backgroundColor = Color.White.copy(alpha = 0.9f),
            selectedBackgroundColor = colorThemeRed,
            selectedContentColor = Color.White
        )
        // Keyed on uiState, index and name so the click lambda is rebuilt whenever any of them
        // changes and does not keep writing to an old page or name.
        val onClick = remember(uiState, index, name) {
            {
                selectSubTab(uiState, index, name)
            }
        }
        FilterChip(
            selected = isSelected,
            onClick = onClick,
            border = border,
            colors = colors
        ) {
            ChipLabel(title = name)
        }
    }
}
