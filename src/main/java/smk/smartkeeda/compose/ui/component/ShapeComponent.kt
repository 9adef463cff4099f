/*
 * Builds a closed Compose Path for a box of the given size whose two top corners are
 * quarter-circle arcs of cornerRadius and whose bottom corners stay square.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

fun topRoundedCornersPath(size: Size, cornerRadius: Float = 0f): Path
    = Path().apply {
    // Top-left corner
    reset()
    // On the freshly reset path this arc starts at (0, cornerRadius) and ends at (cornerRadius,
    // 0). For example, size 100x50 with radius 8 runs (0,8), then (8,0), then (92,0), then an arc
    // to (100,8).
    arcTo(
        rect = Rect(
            left = 0f,
            top = 0f,
            right = cornerRadius * 2,
            bottom = cornerRadius * 2
        ),
        startAngleDegrees = -180f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    lineTo(x = cornerRadius, y = 0f)
    lineTo(x = size.width - cornerRadius, y = 0f)

    // Top-right corner
    arcTo(
        rect = Rect(
            left = size.width - cornerRadius * 2,
            top = 0f,
            right = size.width,
            bottom = cornerRadius * 2
        ),
        startAngleDegrees = -90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )
    // Bottom-right corner (not rounded)
    arcTo(
        rect = Rect(
            left = size.width,
            top = size.height,
            right = size.width,
            bottom = size.height
        ),
        startAngleDegrees = 0f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // Bottom edge
    lineTo(x = cornerRadius, y = size.height)
    // Bottom-left corner
    arcTo(
        rect = Rect(
            left = 0f,
            top = size.height,
            right = 0f,
            bottom = size.height
        ),
        startAngleDegrees = 90f,
        sweepAngleDegrees = 90f,
        forceMoveTo = false
    )

    // The zero-size rects at the bottom corners collapse those arcs to straight lines to (width,
    // height) and (0, height), and close joins back to (0, cornerRadius). With cornerRadius 0
    // every arc collapses, giving a plain rectangle.
    close()
}
