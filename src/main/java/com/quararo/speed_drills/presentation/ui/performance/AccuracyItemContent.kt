/*
 * Builds one lazy-list item for overall accuracy. An animated float drives caller-supplied drawing
 * inside a wide box, and a text line below gives the attempted-question count. The animation
 * target depends on arcAnimationState: it is zero while the flag is true and
 * performance.overallAccuracy once it is false, so clearing the flag makes the value climb from
 * zero.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.speed_drills.domain.entities.Performance
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.primaryTextColor

/**
 * Overall accuracy item: an animated accuracy box followed by the number of attempted questions.
 * [arcContent] draws inside the box and receives the animated accuracy value.
 */
class AccuracyItemContent(
    private val arcAnimationState: Boolean,
    private val performance: Performance,
    private val arcContent: @Composable BoxWithConstraintsScope.(State<Float>) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Each change of target animates from the current value over 1000 ms. For example, with an
        // accuracy of 72.5, clearing the flag runs the value from 0 to 72.5, and setting it again
        // runs it back down to 0.
        val floatState: State<Float> = animateFloatAsState(
            targetValue = if (arcAnimationState) 0.0f else performance.overallAccuracy
                .toFloat(),
            animationSpec = tween(durationMillis = 1000),
            finishedListener = {},
            label = ""
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // An aspect ratio of 3 makes the box height one third of its full width, so a 360 dp
            // width gives a 120 dp height. arcContent can read those bounds from
            // BoxWithConstraintsScope.
            BoxWithConstraints(
                modifier = Modifier.fillMaxWidth().aspectRatio(3.0f),
                contentAlignment = Alignment.Center
            ) {
                // The State itself is passed rather than its value, so arcContent reads the
                // animated number where it draws.
                arcContent(floatState)
            }
            val questionsText = StringBuilder().append("Question Attempted: ").append(performance.totalNoOfQues).toString()
            Text(
                text = questionsText,
                color = primaryTextColor,
                style = MaterialTheme.typography.h4
            )
        }
    }
}
