/*
 * Renders one grid cell as a clickable row that holds a checkbox and the item's text, using the
 * item at the given index cast to String. The checkbox is checked when the item is in
 * selectedSections. Tapping anywhere in the row invokes PerformanceSectionClick, built from
 * onEvent and the item.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

class SectionCheckboxItem(
    private val items: List<Any?>,
    private val selectedSections: Set<Any?>,
    private val onEvent: (DescTestUiEvent) -> Unit
) : @Composable (LazyGridItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyGridItemScope, index: Int) {
        // Throws ClassCastException if the item is not a String.
        val item = items[index] as String
        val isSelected = item in selectedSections
        // clip comes before clickable, so the press ripple stays inside the rounded shape. padding
        // comes after clickable, so the padded area can also be tapped.
        Row(
            modifier = Modifier
                .clip(MaterialTheme.shapes.roundedCorner)
                .clickable(
                    onClick = remember(onEvent, item) {
                        PerformanceSectionClick(onEvent, item)
                    }
                )
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // onCheckedChange is null, which makes the checkbox display-only, so the row alone
            // handles taps and no tap is handled twice.
            Checkbox(
                checked = isSelected,
                onCheckedChange = null,
                colors = CheckboxDefaults.colors(
                    checkedColor = colorThemeRed,
                    uncheckedColor = MaterialTheme.colors.onBackground.copy(alpha = 0.3f),
                    checkmarkColor = Color.White
                )
            )
            Text(
                text = item,
                color = MaterialTheme.colors.primaryTextColor,
                style = MaterialTheme.typography.body1
            )
        }
    }

}
