/*
 * Wraps Compose's shadow modifier with app defaults: an 8 dp elevation, a 15 dp rounded shape and
 * the theme's elevation color for both ambient and spot light.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import smk.smartkeeda.ui.theme.legacyColorShapeElevation

@Composable
fun Modifier.customShadow(
    elevation: Dp = 8.dp,
    shape: Shape = RoundedCornerShape(15.dp),
    clip: Boolean = elevation > 0.dp,
    ambientColor: Color = MaterialTheme.colors.legacyColorShapeElevation,
    spotColor: Color = MaterialTheme.colors.legacyColorShapeElevation
) =
    this.shadow(
        elevation = elevation,
        shape = shape,
        clip = clip,
        ambientColor = ambientColor,
        spotColor = spotColor
    )
