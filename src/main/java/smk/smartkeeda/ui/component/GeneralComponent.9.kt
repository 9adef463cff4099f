package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.IntSize
import smk.smartkeeda.shared.util.ShimmerDirection
import smk.smartkeeda.ui.theme.colorShimmerShades

// Draws a shimmer over its content once the content has a non-zero measured size.
@Composable
fun AppShimmerItem(
    modifier: Modifier = Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    colorShimmerShades: List<Color> = MaterialTheme.colors.colorShimmerShades,
    direction: ShimmerDirection = ShimmerDirection.SLANT,
    content: @Composable () -> Unit
) {
    // Holds both width and height; starting at Zero keeps the overlay hidden until the first real
    // measurement.
    var height by remember { mutableStateOf(IntSize.Zero) }
    Box(
        modifier = modifier
    ) {
        Box(modifier = Modifier.onSizeChanged {
            // Zero-size reports are ignored, so once content has been measured the last non-zero
            // size is kept even if the content later collapses to 0x0.
            if (it.width > 0 && it.height > 0) {
                height = it
            }
        }) {
            content()
        }
        if (height.width > 0 && height.height > 0) {
            // Declared after the content so it draws on top, and matchParentSize fills the Box
            // without changing its measured size.
            Spacer(
                Modifier
                    .matchParentSize()
                    .background(
                        brush = shimmerAnimation(
                            width = height.width,
                            height = height.height,
                            colorShades = colorShimmerShades,
                            shimmerDirection = direction
                        ),
                        shape = shape
                    )
            )
        }
    }
}
