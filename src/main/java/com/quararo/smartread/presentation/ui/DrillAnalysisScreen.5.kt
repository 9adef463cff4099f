package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// Draws a half-arc of gradient stroke inside a box of a given size.
@Composable
fun CreateArc(
    progress: Float,
    boxSize: Dp = 100.dp,
    colors: List<Color>,
    strokeWidth: Float = 40f
) {
    Box(
        modifier = Modifier
            .size(boxSize)
            .drawWithCache {
                // Brush for gradient coloring (left → right)
                val brush = Brush.horizontalGradient(colors)
                // The arc starts at 180°, the left end, and sweeps clockwise over the top.
                // progress is not clamped, so 0 draws nothing and values above 1 run past the
                // right end.
                onDrawWithContent {
                    // The oval is twice the box and shifted left half a width, so it is centred on
                    // the box's bottom middle. Its ends fall half a width outside each side, since
                    // nothing here clips.
                    val arcSize = Size(size.width * 2, size.height * 2)
                    val topLeft = Offset(-(size.width / 2), 0f)
                    // strokeWidth is in pixels, not dp.
                    val stroke = Stroke(
                        width = strokeWidth,
                        cap = StrokeCap.Round
                    )
                    // Draw the arc based on progress (0f → 1f)
                    drawArc(
                        brush = brush,
                        startAngle = 180f,
                        sweepAngle = progress * 180f,
                        useCenter = false,
                        topLeft = topLeft,
                        size = arcSize,
                        style = stroke
                    )
                }
            }
    )
}
