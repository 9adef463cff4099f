/*
 * Corner shapes and a dashed stroke for the Compose screens: the Material Shapes set handed to the
 * theme, fixed extra corner sizes, and named shapes for single components.
 */
package smk.smartkeeda.compose.ui.theme

import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)
)

/**
 * Draws 2-pixel dashes, 10 pixels on then 10 off, starting at phase 0.
 */
val stroke = Stroke(
    width = 2f,
    pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
)

/**
 * Builds a new shape on each read and ignores its receiver, so every Shapes instance gives 12 dp
 * here.
 */
val Shapes.midLarge: RoundedCornerShape
    get() = RoundedCornerShape(12.dp)

val Shapes.xLarge: RoundedCornerShape
    get() = RoundedCornerShape(18.dp)

val Shapes.xxLarge: RoundedCornerShape
    get() = RoundedCornerShape(24.dp)

val textField: CornerBasedShape
    get() = Shapes.small

val button: RoundedCornerShape
    get() = RoundedCornerShape(buttonCorner)

val dialog: CornerBasedShape
    get() = Shapes.large

/**
 * The Int overload is a percentage, so the corners scale with the image: each corner's radius is
 * 22 percent of the shorter side.
 */
val profileImage: RoundedCornerShape
    get() = RoundedCornerShape(22)

/**
 * The sender and receiver bubbles differ only in which bottom corner is square: bottom-end here,
 * bottom-start in messageBoxYou.
 */
val messageBoxMe: RoundedCornerShape
    get() = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 20.dp)

val messageBoxYou: RoundedCornerShape
    get() = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 0.dp)
