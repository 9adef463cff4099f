/*
 * Turns an Animatable into a graphics layer block that scales uniformly. Each layer update copies
 * its value into both scaleX and scaleY, so 0.5 draws the content at half size.
 */
package smk.smartkeeda.ui.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GeneralLazyGridColumnGraphicsLayer(
    private val animatedProgress: Animatable<Float, AnimationVector1D>
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.scaleX = animatedProgress.value
        graphicsLayer.scaleY = animatedProgress.value
    }
}
