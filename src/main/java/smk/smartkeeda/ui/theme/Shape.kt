/*
 * Corner shapes: a Material Shapes set handed to MaterialTheme, named shapes built from it or from
 * Dimen values, and extension properties adding larger sizes to Shapes.
 */
package smk.smartkeeda.ui.theme

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(8.dp),
    large = RoundedCornerShape(16.dp)

)


val dialogShape = Shapes.medium

val textFieldShape = Shapes.medium

val buttonShape = RoundedCornerShape(buttonCorner)

val cardShape = RoundedCornerShape(22.dp)

/**
 * Only the bottom-end corner is sharp; messageBoxYou mirrors this with the sharp corner at
 * bottom-start.
 */
val messageBoxMe =
    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 0.dp, bottomStart = 20.dp)

val messageBoxYou =
    RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp, bottomEnd = 20.dp, bottomStart = 0.dp)

val sheetShape = RoundedCornerShape(
    topStart = halfGeneralPadding,
    topEnd = halfGeneralPadding,
    bottomEnd = 0.dp,
    bottomStart = 0.dp,
)

/**
 * These extension getters build a new RoundedCornerShape on every read instead of storing one.
 */
val Shapes.midLarge: RoundedCornerShape
    get() = RoundedCornerShape(12.dp)

val Shapes.xLarge: RoundedCornerShape
    get() = RoundedCornerShape(18.dp)

val Shapes.xxLarge: RoundedCornerShape
    get() = RoundedCornerShape(24.dp)

/**
 * The Int overload is a percentage of the shape's smaller side, so 100 rounds it fully into a pill
 * or circle, while profileImage's 22 rounds each corner by 22 percent.
 */
val Shapes.roundedCorner: RoundedCornerShape
    get() = RoundedCornerShape(100)

val profileImage: RoundedCornerShape
    get() = RoundedCornerShape(22)
