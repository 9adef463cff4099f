package smk.smartkeeda.ui.component

import android.util.Log
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import smk.smartkeeda.shared.util.ShimmerDirection
import smk.smartkeeda.ui.theme.getColorShimmerShades

/**
 * Creates a shimmer animation [Brush] that can be used in a progress placeholder.
 *
 * @param width The width of the area the shimmer moves across.
 * @param height The height of the area the shimmer moves across.
 * @param durationMillis The duration of the transition animation.
 * @param delayMillis The delay before each animation run starts.
 */
@Composable
fun shimmerAnimation(
    width: Float,
    height: Float,
    durationMillis: Int = 1600,
    delayMillis: Int = 0,
    colors: List<Color> = getColorShimmerShades(MaterialTheme.colors),
    direction: ShimmerDirection = ShimmerDirection.SLANT,
): Brush {
    // Guard against zero or negative first

    if (width <= 0f || height <= 0f) {
        // No transition is created for an empty area. colors must be non-empty, or first() throws.
        return SolidColor(colors.first())
    }
    // The band spans 60% of each dimension, with a minimum of 1. For example, width 200 gives a
    // band of 120, and the offset runs from -120 to 200, so the band fully enters and leaves.
    val widthOfShadowBrush = (width * 0.6f).coerceAtLeast(1f)

    val heightOfShadowBrush = (height * 0.6f).coerceAtLeast(1f)


    // Create the infinite transition animations

    val transition = rememberInfiniteTransition(label = "")

    // Animate horizontal offset from -widthOfShadowBrush to width
    val xShimmer = transition.animateFloat(
        initialValue = -widthOfShadowBrush,
        targetValue = width,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, delayMillis, FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Animate vertical offset from -heightOfShadowBrush to height
    val yShimmer = transition.animateFloat(
        initialValue = -heightOfShadowBrush,
        targetValue = height,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis, delayMillis, FastOutSlowInEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = ""
    )

    // Any exception while building the gradient is logged and replaced by a solid brush in the
    // first colour.
    return try {
        // Offsets are read during composition, so the caller recomposes on every animation frame.
        // SLANT and any other value fall to the diagonal gradient, which moves on both axes.
        when (direction) {
            ShimmerDirection.HORIZONTAL -> Brush.horizontalGradient(
                colors = colors,
                startX = horizontalOffset(xShimmer),
                endX = horizontalOffset(xShimmer) + widthOfShadowBrush
            )

            ShimmerDirection.VERTICAL -> Brush.verticalGradient(
                colors = colors,
                startY = verticalOffset(yShimmer),
                endY = verticalOffset(yShimmer) + heightOfShadowBrush
            )

            else -> Brush.linearGradient(
                colors = colors,
                start = Offset(horizontalOffset(xShimmer), verticalOffset(yShimmer)),
                end = Offset(
                    horizontalOffset(xShimmer) + widthOfShadowBrush,
                    verticalOffset(yShimmer) + heightOfShadowBrush
                )
            )
        }
    } catch (e: Exception) {
        Log.e("Shimmer", "Error creating shimmer: ${e.message}")
        // Return a safe solid color brush instead of potentially crashing
        SolidColor(colors.first())
    }
}

/**
 * Each call reads the current animated value.
 */
private fun horizontalOffset(xShimmer: State<Float>) = xShimmer.value
private fun verticalOffset(yShimmer: State<Float>) = yShimmer.value
