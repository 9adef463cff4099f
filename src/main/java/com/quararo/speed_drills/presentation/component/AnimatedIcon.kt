/*
 * Draws a layered icon that animates once over two seconds. A single progress value runs from 0 to
 * 1 and drives every layer through graphicsLayer. Inside a circular clip, one copy of the first
 * layer slides out while a second copy slides in to take its place. The second layer fades in, and
 * the third layer rotates to upright. A preview renders it inside the app theme.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview

import com.quararo.speed_drills.R
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme

@Composable
fun AnimatedSDIcon(
    modifier: Modifier
) {
    // remember keeps the same Animatable across recompositions, so progress is not reset to 0 on
    // every frame.
    val animatedProgress = remember { Animatable(0f) }

    // The Unit key launches the animation only once, when the composable enters composition;
    // recomposition does not replay it.
    LaunchedEffect(Unit) {
        animatedProgress.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 2000)
        )
    }

    Box(
        modifier = modifier.aspectRatio(1f),
        contentAlignment = Alignment.Center
    ) {
        // The circle spans 60% of the square, and anything translated past its edge is clipped.
        Box(
            modifier = Modifier
                .fillMaxSize(0.6f)
                .clip(CircleShape),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(R.drawable.sd_icon_first_layer),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(0.55F)
                    .graphicsLayer {
                        // This copy starts centred at progress 0 and ends offset by (255, -150)
                        // pixels, so at progress 0.5 it sits at (127.5, -75).
                        translationX = animatedProgress.value * 255F
                        translationY = animatedProgress.value * -150F
                    }
            )
            Icon(
                painter = painterResource(R.drawable.sd_icon_first_layer),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize(0.55F)
                    .graphicsLayer {
                        // This mirrors the copy above: it starts at (-255, 150) and reaches the
                        // centre at progress 1.
                        translationX = (1F - animatedProgress.value) * -255F
                        translationY = (1F - animatedProgress.value) * 150F
                    }
            )
        }
        Icon(
            painter = painterResource(R.drawable.sd_icon_second_layer),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize(0.65F)
                .graphicsLayer {
                    // Opacity rises linearly with progress, from invisible to fully opaque.
                    alpha = animatedProgress.value
                }
        )
        Icon(
            painter = painterResource(R.drawable.sd_icon_third_layer),
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    // Progress 0 gives -150 degrees, 0.5 gives -75, and 1 gives 0.
                    rotationZ = animatedProgress.value * 150F - 150F
                }
        )
    }
}

@Preview
@Composable
private fun AnimatedSDIconPreview() {
    SpeedDrillsTheme {
        AnimatedSDIcon(
            modifier = Modifier
        )
    }
}
