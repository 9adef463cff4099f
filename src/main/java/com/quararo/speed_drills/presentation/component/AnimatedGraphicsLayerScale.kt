/*
 * Copies an animated value into a graphics layer as equal horizontal and vertical scale, so it can
 * stand in for a graphicsLayer block. For example, a value of 0.5 draws the content at half size.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class AnimatedGraphicsLayerScale(private val animatedProgress: Animatable<Float, AnimationVector1D>) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(it: GraphicsLayerScope) {
        it.scaleX = animatedProgress.value
        it.scaleY = animatedProgress.value
    }
}
