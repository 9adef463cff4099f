package com.quararo.smartread.presentation.ui.drill

import androidx.compose.animation.Animatable
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.topBarHeight

// Top bar of the quiz screen: the animated status badge and the solved-question counter.
@Composable
private fun QuestionTopLayout(modifier: Modifier = Modifier, state: DrillUiState) {
    val correctVocabQuesCount = state.correctVocabQuesCount()
    // Keyed on the fresh count, so this value is re-read only when the number of correct answers
    // changes; the counter text uses it.
    val correctVocabQuesCount1 = remember(correctVocabQuesCount) { state.correctVocabQuesCount() }
    // The denominator counts only questions where isImportant() is true, not every vocabulary
    // question.
    val vocabQuesCount = state.currentTest.vocabQues.count { it.isImportant() }
    // Remembered without a key, so the colour survives recomposition and each status change
    // animates from the last colour instead of snapping.
    val color = remember { Animatable(primaryTextColor) }

    // Animate the badge background to the colour of the current status.
    LaunchedEffect(state.getVocabQues().currentStatus) {
        // A new status restarts this effect, cancelling any running animation, which continues
        // from the current colour.
        color.animateTo(state.getVocabQues().currentStatus.primaryColor)
    }

    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = halfGeneralPadding
            )
            .height(topBarHeight),
        contentAlignment = Alignment.TopStart
    ) {
        // Padding before clip leaves a margin outside the badge; padding after background adds
        // space inside it around the text.
        Box(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(
                    horizontal = halfGeneralPadding
                )
                .clip(MaterialTheme.shapes.roundedCorner)
                .background(
                    color.value
                )
                .padding(
                    vertical = quarterGeneralPadding,
                    horizontal = halfGeneralPadding

                ),
            contentAlignment = Alignment.TopStart
        ) {
            AnimatedContent(
                targetState = state.getVocabQues().currentStatus,
                label = ""
            ) { status ->
                Text(
                    text = status.statusText,
                    color = status.textColor,
                    style = MaterialTheme.typography.h4,
                    maxLines = 1,
                    fontWeight = FontWeight.SemiBold,
                    fontSize = 16.sp,
                    fontFamily = FontFamily.SansSerif
                )
            }
        }

        // With 3 correct and 10 important questions this reads "Ques Solved : 3/10".
        Text(
            text = "Ques Solved : $correctVocabQuesCount1/$vocabQuesCount",
            modifier = Modifier.align(Alignment.CenterEnd),
            style = MaterialTheme.typography.h4,
            color = MaterialTheme.colors.primaryTextColor
        )
    }
}
