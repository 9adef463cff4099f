/*
 * Draws a vertical line that fills the available height on a Canvas exactly thickness wide. The
 * draw lambda is remembered against thickness and color, so it is rebuilt only when either
 * changes.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.dividerColor

@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    thickness: Dp = 1.dp,
    color: Color = dividerColor
) {
    val drawScope: DrawScope.() -> Unit= remember(thickness, color){
        {
                // The line sits at half the thickness so that the stroke, centred on it, spans the
                // full width. For example, at 1.dp on a 2x screen, x is 1px and the 2px stroke
                // covers 0 to 2.
                drawLine(
                color = color,
                start = Offset(thickness.toPx() / 2, 0f),
                end = Offset(thickness.toPx() / 2, size.height),
                strokeWidth = thickness.toPx()
            )
        }
    }

    Canvas(
        modifier = modifier
            .fillMaxHeight()
            .width(thickness),
        onDraw = drawScope
    )
}
