package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.animateColor
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flag
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorThemeAccent
import smk.smartkeeda.ui.theme.colorThemeGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

// Button that moves to the next question or finishes the timer; its background
// pulses towards red while the current question is over time.
@Composable
private fun QuestionNavigation(
    modifier: Modifier = Modifier,
    uiState: TimerScreenUiState,
    onEvent: (TimerScreenEvent) -> Unit
) {
    val infiniteTransition = rememberInfiniteTransition()
    val startColor = Color(0xFF1F2937) // Dark Gray/Blue
    // When the question is not over time, both ends of the animation are the same colour, so the
    // transition keeps running but the background stays a steady dark colour.
    val endColor = if (uiState.isQuestionOverTime()) colorThemeRed else Color(0xFF1F2937)

    val animatedColor by infiniteTransition.animateColor(
        initialValue = startColor,
        targetValue = endColor,
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 1000, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        )
    )

    // --- "Next" Button ---
    Button(
        onClick = { onEvent(TimerScreenEvent.NextQuestion) },
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = halfGeneralPadding, vertical = 2.dp),
        enabled = uiState.currentQuestionIndex < uiState.totalQuestions && uiState.status != TimerRunStatus.FINISHED,
        shape = MaterialTheme.shapes.medium,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = if (uiState.isLastQuestion()) {
                // On the last question the background is always red and the pulse is ignored.
                colorThemeRed
            } else {
                animatedColor
            },
            contentColor = primaryTextColor,
            disabledBackgroundColor = Color(55, 65, 81, 150),
            disabledContentColor = secondaryTextColor.copy(alpha = 0.7f)
        )
    ) {
        // The label follows the same last-question check as the background colour, so "Finish" is
        // always shown on red.
        Text(
            text = if (uiState.isLastQuestion()) "Finish" else "Next Question",
            modifier = Modifier.padding(halfGeneralPadding),
            style = MaterialTheme.typography.button
        )
    }
}


/**
 * Shows how many seconds the current question has run past its time, in red text that pulses.
 */
@Composable
private fun QuestionOverTime(
    modifier: Modifier = Modifier,
    secondsOvertime: Int
) {
    val transition = rememberInfiniteTransition() // Create transition
    // Opacity moves from 0.8 to 1.0 in 700 ms and back, so one full pulse takes 1.4 s.
    val animatedAlpha by transition.animateFloat(
        initialValue = 0.8f, // Start alpha
        targetValue = 1.0f,  // End alpha
        animationSpec = infiniteRepeatable(
            animation = tween(durationMillis = 700), // 700ms fade
            repeatMode = RepeatMode.Reverse // Fade back down
        )
    )
    Box(modifier = modifier
            ,
            )
    {
        Text(
            text = "$secondsOvertime sec over",
            style = MaterialTheme.typography.caption,
            color = colorThemeRed.copy(alpha = animatedAlpha),
            fontWeight = FontWeight.Bold
        )
    }
}

/**
 * Indices are zero-based. Up to seven questions are shown as numbered circles; more than seven are
 * shown as a single progress bar.
 */
@Composable
private fun QuestionStatus(
    modifier: Modifier = Modifier,
    numQuestions: Int,
    currentQuestionIndex: Int,
    answeredIndices: Set<Int>,
    markedIndices: Set<Int>
) {
    // Use a fixed height for the status bar
    val statusHeight = 24.dp
    val contentModifier = modifier.fillMaxSize()

    if (numQuestions <= 7) {
        // --- 1. Detailed View for <= 7 Questions ---
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween,
            modifier = contentModifier
                .padding(horizontal = halfGeneralPadding)
        ) {
            // This range is empty when numQuestions is zero or negative, so no items are drawn.
            for (index in 0..numQuestions - 1) {
                QuestionItem(
                    text = "${index + 1}",
                    // Pass if this index is in the markedIndices set
                    isMarked = markedIndices.contains(index),
                    isCompleted = answeredIndices.contains(index),
                    isCurrentItem = index == currentQuestionIndex
                )
            }
        }
    } else {
        // --- 2. Simplified Progress Bar for > 7 Questions ---
        val progress = if (numQuestions == 0) 0f else answeredIndices.size.toFloat() / numQuestions

        // Progress counts only answered questions. For example, 3 answered out of 10 gives 0.3,
        // whichever question is current. The bar is a third of statusHeight, which is 8 dp.
        Row(
            modifier = contentModifier.padding(horizontal = halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Progress Bar
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(statusHeight / 3), // Thinner height for a progress bar look
                color = colorThemeGreen,
                backgroundColor = Color.Gray
            )
        }
    }
}


/**
 * The modifier is applied only to the circle, not to the whole item, so callers cannot move or
 * size the label or flag through it.
 */
@Composable
private fun QuestionItem(
    modifier: Modifier = Modifier,
    text: String = "",
    isMarked: Boolean = false,
    isCompleted: Boolean = false,
    isCurrentItem: Boolean = false
) {
    Column(verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        Box (
            modifier = Modifier
                .then(
                    if (isCurrentItem) {
                        // The current item gets 4 dp of bottom padding, which shifts it up
                        // relative to the other items.
                        Modifier.padding(bottom = 4.dp)
                    } else {
                        Modifier
                    }
                ),
            contentAlignment = Alignment.Center
        ){
            // The circle background
            Box(
                modifier = modifier
                    .background(
                        color = when {
                            // A completed question is green even when it is also the current one.
                            // The current item is marked only by its border.
                            isCompleted -> colorThemeGreen
                            else -> Color.White.copy(alpha = 0.42f)
                        },
                        shape = CircleShape,
                    )
                    .size(30.dp)
                    .then( // Apply border modifier here if it's the current item
                        if (isCurrentItem) {
                            Modifier.border(1.dp, colorThemeGreen, CircleShape)
                        } else {
                            Modifier
                        }
                    )
            ) {

            }

            // The number is drawn in the same Box as the circle, centred on top of it.
            Text(
                text = text,
                color = Color.White,
                fontWeight = FontWeight.Bold,
            )
        }
        // The flag is always laid out and only hidden with zero alpha, so marked and unmarked
        // items keep the same height and stay aligned in the row.
        Icon(
            tint = colorThemeAccent,
            modifier = Modifier
                .size(20.dp)
                .alpha(if (isMarked) 1f else 0f),
            imageVector = Icons.Filled.Flag,
            contentDescription = ""
        )
    }
}
