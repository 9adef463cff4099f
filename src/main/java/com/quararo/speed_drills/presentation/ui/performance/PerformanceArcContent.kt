/*
 * Draws an accuracy gauge: a faded full-length arc track, an animated coloured arc on top of it,
 * and a percentage label with a caption. The shared State<Float> holds the progress fraction, and
 * it is read during composition, so the arc sweep and the label both follow the animation. Sizes
 * come from the BoxWithConstraints scope passed in, so callers must invoke this from inside
 * BoxWithConstraints.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import smk.smartkeeda.ui.theme.accuracyArcColors
import smk.smartkeeda.ui.theme.fadedLightGray
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

class PerformanceArcContent(
    private val progressAnimation: State<Float>
) {
    @Composable
    operator fun invoke(
        scope: BoxWithConstraintsScope
    ) {
        val constraints = scope

        // Arc size is 80% of the available height, so a maxHeight of 200.dp gives 160.dp.
        val size = constraints.maxHeight * 0.8f

        // Background track: full arc, default stroke width
        CreateArc(
            sweep = 1f,
            width = size,
            colors = listOf(fadedLightGray.copy(alpha = 0.5f), fadedLightGray.copy(alpha = 0.5f))
        )
        // The coloured arc is drawn after the track so it paints over it, and its sweep is the
        // animated fraction.
        CreateArc(
            sweep = progressAnimation.value,
            width = size,
            colors = accuracyArcColors,
            strokeWidth = 32f
        )
        Column(
            modifier = Modifier
                .graphicsLayer {
                    // Moves the labels down by half the arc size, converted from Dp to pixels.
                    translationY = (size.toPx() * 0.5f)
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // The fraction is shown as a percentage with two decimals, so 0.1234 becomes "12.34
            // %". The decimal separator follows the default locale.
            Text(
                text = "${String.format("%.2f", progressAnimation.value * 100)} %",
                color = primaryTextColor,
                style = MaterialTheme.typography.h2
            )
            Text("Overall Accuracy", style = MaterialTheme.typography.subtitle1, color = secondaryTextColor)


        }
    }
}
