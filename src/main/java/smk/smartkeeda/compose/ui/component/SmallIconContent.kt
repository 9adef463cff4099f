/*
 * Implements a composable function type as a class, so an instance can fill any @Composable () ->
 * Unit slot; each call draws the painter as an Icon whose width and height both equal iconSize,
 * tinted with iconTint.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Dp

// Content of SmallIcon: a tinted icon of the given size.
private class SmallIconContent(
    private val iconSize: Dp,
    private val painter: Painter,
    private val contentDescription: String,
    private val iconTint: Color
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val tempModifier = Modifier.size(iconSize)
        Icon(
            painter = painter,
            contentDescription = contentDescription,
            modifier = tempModifier,
            tint = iconTint
        )
    }
}
