package smk.smartkeeda.compose.ui.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.textField
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.ui.theme.colorFieldBorder
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import smk.smartkeeda.ui.theme.colorThemeRed

// A dropdown field with its expandable menu of items and an animated error line beneath it.
@Composable
private fun DropDownUi(
    expandState: MutableState<Boolean>,
    text: MutableState<String?>,
    items: List<String>,
    enabled: Boolean = true,
    hint: String,
    showError: () -> Boolean,
    errorText: String,
    onSelected: (String) -> Unit = { }
) {

    Column(modifier = Modifier) {
        // The border turns red while the menu is open. A click only opens the menu, and when
        // enabled is false nothing opens it.
        Row(
            modifier = Modifier
                .border(
                    1.dp,
                    if (expandState.value) colorThemeRed else MaterialTheme.colors.colorFieldBorder,
                    textField
                )
                .clickableSingle(
                    enabled = enabled,
                    onClick = { expandState.value = true }
                )
                .padding(legacyGeneralPadding, legacyGeneralPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // Only null shows the hint in the secondary color. An empty string shows as blank text
            // in the normal color.
            Text(
                text = text.value ?: hint,
                modifier = Modifier.weight(1f),
                color = if (text.value == null)
                    MaterialTheme.colors.colorLightTextSecondary
                else
                    MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.h6
            )
            Icon(
                Icons.Default.KeyboardArrowDown, null, tint = if (text.value == null)
                    MaterialTheme.colors.colorLightTextSecondary
                else
                    MaterialTheme.colors.onBackground
            )
        }
        // The menu keeps at least 300dp of height even when items is short or empty.
        DropdownMenu(
            expanded = expandState.value,
            onDismissRequest = { expandState.value = false },
            modifier = Modifier
                .fillMaxWidth()
                .heightIn(min = 300.dp)
        ) {
            items.forEach {
                // The text is set before onSelected runs, so the callback sees the new value. The
                // menu closes last, and only after a pick or a dismiss.
                DropdownMenuItem(onClick = {
                    text.value = it
                    onSelected(it)
                    expandState.value = false
                }) {
                    // The current item is highlighted by equal strings, so duplicate entries in
                    // items are all highlighted.
                    Text(
                        text = it,
                        color = if (text.value == it)
                            MaterialTheme.colors.primary
                        else
                            MaterialTheme.colors.onBackground
                    )
                }
            }
        }
        // showError is called on each composition, so the error line follows whatever state it
        // reads.
        AnimatedVisibility(visible = showError()) {
            Text(
                text = errorText,
                color = MaterialTheme.colors.error,
                modifier = Modifier.padding(top = 10.dp),
                style = MaterialTheme.typography.body1,
                fontSize = 12.sp
            )
        }
    }
}
