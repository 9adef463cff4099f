/*
 * Renders the text of a dropdown menu row, with a color that depends on whether the row is
 * selected.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

import smk.smartkeeda.ui.theme.primaryTextColor

@Composable
fun RowScope.DropdownMenuItemText(
    isSelected: Boolean,
    text: String,
) {
    // Selected rows get fixed white text whatever the theme, while unselected rows follow the
    // theme's primary text color.
    val colorStyle = if (isSelected) Color.White else MaterialTheme.colors.primaryTextColor
    Text(
        text = text,
        style = MaterialTheme.typography.body1,
        color = colorStyle,
    )
}
