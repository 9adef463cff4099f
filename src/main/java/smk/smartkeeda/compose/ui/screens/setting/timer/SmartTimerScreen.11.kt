package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.animateColor
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.math.abs
import kotlin.ranges.coerceIn
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Circular question timer: draws a progress ring with the remaining or overtime
// time label inside it, and animates the ring colour and its progress.
@Composable
private fun CircularQuestionTimer(
    time: Long,
    progress: Float,
    isOvertime: Boolean,
    formatTime: (Long) -> String,
    modifier: Modifier = Modifier,
    size: Int = 240,
    strokeWidth: Float = 15f,
    trackColor: Color = Color.DarkGray,
) {

    // Only the text uses this smoothly animated colour; the ring uses the pulsing one.
    val animatedColor by animateColorAsState(
        targetValue = getColor(progress)
    )

    // Survives recomposition and starts at 0, so the first progress value sweeps up from an empty
    // ring.
    val previousProgress = remember { Animatable(0f) }

    // Each new progress value cancels the running animation and restarts from the current animated
    // value.
    LaunchedEffect(progress) {

        // Decreasing progress animates quickly, increasing progress slowly
        val durationMillis =
            if (progress < previousProgress.value) 300 else 1000

        previousProgress.animateTo(
            targetValue = progress,
            animationSpec = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            )
        )
    }

    val infinitePulse = rememberInfiniteTransition()

    // In overtime the ring colour swings between full and 20% alpha over one second each way.
    // Otherwise it only moves between getColor(progress) and that colour at alpha 1.
    val pulseAlpha by infinitePulse.animateColor(

        initialValue = getColor(progress),

        targetValue = getColor(progress)
            .copy(alpha = if (isOvertime) 0.2f else 1f),

        animationSpec = infiniteRepeatable(

            animationSpec = tween(1000, easing = LinearEasing),

            repeatMode = RepeatMode.Reverse
        )
    )

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {

        // Background Track
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier
                .size(size.dp)
                .align(Alignment.Center),
            color = trackColor,
            strokeWidth = strokeWidth.dp,
            strokeCap = StrokeCap.Round
        )

        // progress is not range-checked, so the drawn arc is clamped to 0..1 even when the
        // animated value goes outside it.
        val visibleProgress =
            previousProgress.value.coerceIn(0f, 1f)

        CircularProgressIndicator(
            progress = visibleProgress,
            modifier = Modifier
                .size(size.dp)
                .align(Alignment.Center),
            color = pulseAlpha,
            strokeWidth = strokeWidth.dp,
            strokeCap = StrokeCap.Round
        )

        Column(
            verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Integer division sets the label sizes: the default size 240 gives 48.sp for the time
            // and 24.sp for the caption.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.Top,
            ) {
                if (isOvertime){
                    Text(
                        text = "+",
                        color = animatedColor,
                        fontSize = (size / 5).sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                // Only the magnitude is formatted; in overtime the separate "+" marks it.
                Text(
                    text = formatTime(abs(time)),
                    color = animatedColor,
                    fontSize = (size / 5).sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // On a change the new caption slides in from the right while the old one leaves to the
            // left.
            AnimatedContent(
                targetState = isOvertime,
                transitionSpec = {
                    slideInHorizontally { it } togetherWith
                            slideOutHorizontally { -it }
                },
                label = ""
            ) { overtime ->
                Text(
                    text = if (overtime) "overtime" else "remaining",
                    color = textColorSecondary,
                    fontSize = (size / 10).sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
