/*
 * Draws one dropdown entry as a full-width row, with the option text at the start and a radio
 * indicator at the end. SpaceBetween pushes the two apart. The radio shows as selected when the
 * shared selected string equals this entry's text, so entries with identical text would all appear
 * selected together.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import smk.smartkeeda.ui.theme.getColorButton
import smk.smartkeeda.ui.theme.getColorLightTextSecondary
import smk.smartkeeda.ui.theme.getPrimaryTextColor

private class DropDownItemContent(
    private val text: String,
    private val selected: MutableState<String>,
) {
    @Composable
    operator fun invoke(dropdownScope: RowScope) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = text, color = getPrimaryTextColor(MaterialTheme.colors),
                style = MaterialTheme.typography.body1
            )
            // With onClick null the radio takes no clicks of its own, so the selection changes
            // only through writes to selected. Reading selected.value here makes the row recompose
            // when that value changes.
            RadioButton(
                selected = text == selected.value,
                onClick = null,
                colors = RadioButtonDefaults.colors(
                    selectedColor = getColorButton(MaterialTheme.colors),
                    unselectedColor = getColorLightTextSecondary(MaterialTheme.colors)
                )

            )
        }
    }
}
