package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.quararo.speed_drills.domain.entities.PerformanceGraph

import smk.smartkeeda.ui.Status

@Composable
private fun EmptyGraph(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Text(text = "Attempt atleast 5 Drills to see analysis",
                color = Color(255, 109, 0, 255), style =  MaterialTheme.typography.h4)
    }
}

@Composable
private fun ChapterPerformanceLayout(
    scope: ColumnScope,
    graphs: PerformanceGraph,
    weaknessAndStrength: List<ChapterPerformance>,
    timeDistribution: Map<String, Float>,
    chapter: Chapter
) {
    // Chapter id "0" gets the list-wide strength and weakness view plus time per chapter. Any
    // other id shows only that chapter's topic analysis.
    if (chapter.id != "0") {
        // Null when no entry has this chapter's id; TopicAnalysis then gets null.
        val chapterWiseData = weaknessAndStrength.firstOrNull { it.id == chapter.id }
        GraphLayout(title = "Topic Analysis", status = Status.Success) {
            TopicAnalysis(chapterWiseData)
        }
    } else {
        GraphLayout(
            Modifier,
            stringResource(id = com.quararo.speed_drills.R.string.strength_and_weakness),
            status = Status.Success) {
            StrengthAndWeaknessUi(weaknessAndStrength = weaknessAndStrength)
        }
    }
    GraphLayout( title = "Average Speed", status = Status.Success) {
        // Empty data shows a placeholder with the same 4:3 ratio, so the card keeps its height.
        if (graphs.speed.isNotEmpty()) {
            LineChartGraph(
                Modifier
                    .fillMaxSize()
                    .aspectRatio(4f / 3f),
                graphs.speed, 0
            )
        } else {
            EmptyGraph(Modifier.aspectRatio(4f / 3f))
        }
    }
    GraphLayout( title = "Accuracy", status = Status.Success) {
        if (graphs.accuracy.isNotEmpty()) {
            LineChartGraph(
                Modifier
                    .aspectRatio(4f / 3f),
                graphs.accuracy,
                1
            )
        } else {
            EmptyGraph(Modifier.aspectRatio(4f / 3f))
        }
    }
    // The ColumnScope overload would by default expand and shrink vertically; fades are passed
    // instead. Hiding removes this content from composition.
    scope.AnimatedVisibility(
        visible = chapter.id == "0",
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Starting at false with target true makes ChapterTimeSpent animate in on first display.
        // remember keeps that state across recompositions, but it is rebuilt, so the animation
        // replays, each time the section reappears.
        val animationState = remember { MutableTransitionState(false).apply { targetState = true } }
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GraphLayout(
                title = stringResource(id = com.quararo.speed_drills.R.string.time_spent_across_chapter),
                status = Status.Success,
            ) {
                ChapterTimeSpent(animationState, timeDistribution)
            }

        }
    }
}
