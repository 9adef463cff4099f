package smk.smartkeeda.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.ShimmerDirection
import smk.smartkeeda.ui.theme.colorElevation
import smk.smartkeeda.ui.theme.colorShimmerShades

@Composable
fun SDElevationLayout(
    modifier: Modifier = Modifier,
    elevation: Dp = 16.dp,
    downward: Boolean
) {
    val colors = listOf(Color.Unspecified, colorElevation)
    // Brush.verticalGradient puts the first color at the top, so downward = true runs from
    // Color.Unspecified at the top edge to colorElevation at the bottom, and false flips that.
    val gradientColors = if (downward) colors else colors.reversed()

    Spacer(
        modifier = modifier
            .fillMaxWidth()
            .height(elevation)
            .background(Brush.verticalGradient(gradientColors))
    )
}

@Composable
fun AppShimmerItem(
    modifier: Modifier,
    shape: Shape = MaterialTheme.shapes.medium,
    colors: List<Color> = MaterialTheme.colors.colorShimmerShades,
    direction: ShimmerDirection = ShimmerDirection.SLANT,
) {
    // Starts at IntSize.Zero, so nothing is drawn before the first non-empty measure.
    var size by remember { mutableStateOf(IntSize.Zero) }
    Box(modifier = modifier.onSizeChanged {
        // Zero-width or zero-height reports are ignored, so size keeps the last non-empty
        // measurement instead of dropping back to zero.
        if (it.width > 0 && it.height > 0) {
            size = it
        }
    }) {
        // The shimmer is drawn only once a non-empty size has been measured.
        if (size.width > 0 && size.height > 0) {
            val brush = shimmerAnimation(
                width = size.width,
                height = size.height,
                colors = colors,
                direction = direction
            )
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(brush, shape = shape)
                )
            }
        }
    }
}
