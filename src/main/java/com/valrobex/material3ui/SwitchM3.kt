package com.valrobex.material3ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Default checked track colour for SwitchM3; opaque, as the leading 0xFF alpha byte shows.
 */
val colorThemeRed = Color(0xFFE3383E)

/**
 * SwitchM3 Material 3 like Switch
 * @param checked toggle state of the Switch
 * @param onCheckedChange Will called when the Switch state changes
 * @param enabled The Switch will be disabled if the enabled set to false
 * @param interactionSource state they use for reacting to changes in the presses
 */
@Composable
fun SwitchM3(
    checked: Boolean,
    onCheckedChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    uncheckedTrackColor: Color = Color.DarkGray,
    uncheckedBorderColor: Color = Color.DarkGray,
    checkedTrackColor: Color = colorThemeRed
) {
    // Only the checked track, unchecked track and unchecked border colours are set here; thumb and
    // all other colours keep their SwitchDefaults values.
    Switch(
        checked = checked,
        onCheckedChange = onCheckedChange,
        modifier = modifier,
        enabled = enabled,
        colors = SwitchDefaults.colors(
            checkedTrackColor = checkedTrackColor,
            uncheckedTrackColor = uncheckedTrackColor,
            uncheckedBorderColor = uncheckedBorderColor
        ),
        interactionSource = interactionSource
    )
}
