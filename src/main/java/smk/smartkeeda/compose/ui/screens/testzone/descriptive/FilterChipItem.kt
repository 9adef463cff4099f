/*
 * Renders one filter chip per grid cell. It reads the item at the cell's index as a String and
 * marks the chip selected when that string is in selectedEvalParams. PerformanceEvalParamChipLabel
 * draws the label, and a click sends ChangePerformanceEvalParam for that string through onEvent.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.ChipDefaults
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.newBackgroundColor

class FilterChipItem(
    private val items: List<Any?>,
    private val selectedEvalParams: Set<Any?>,
    private val onEvent: (DescTestUiEvent) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // An item that is not a String throws ClassCastException, and the index must lie within
        // items.
        val item = items[index] as String
        val isSelected = item in selectedEvalParams
        // Remembered per onEvent and item, so recompositions reuse one click object until either
        // of them changes.
        val onClick =
            remember(onEvent, item) { PerformanceEvalParamClick(onEvent, item) }
        val chipColors = ChipDefaults.filterChipColors(
            backgroundColor = MaterialTheme.colors.newBackgroundColor,
            contentColor = MaterialTheme.colors.onBackground,
            selectedBackgroundColor = colorThemeRed,
            selectedContentColor = Color.White
        )
        FilterChip(
            selected = isSelected,
            onClick = onClick,
            modifier = Modifier,
            colors = chipColors,
            content = { PerformanceEvalParamChipLabel(item = item) }
        )
    }

}
