/*
 * Draws a painter as a Material icon of a fixed square size, with the given tint and accessibility
 * description.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

@Composable
fun SmallIconContent(
    iconSize: Dp,
    painter: Painter,
    contentDecryption: String,
    iconTint: Color,
) {
    // Modifier.size applies iconSize to both width and height.
    Icon(
        painter = painter,
        contentDescription = contentDecryption,
        modifier = Modifier.size(iconSize),
        tint = iconTint
    )
}
