/*
 * Draws a compact row of three circular timer buttons (reset, play/pause, stop) that turn taps
 * into TimerScreenEvent callbacks. The middle button either reports StartOrPause or, once the
 * status is FINISHED, sets the caller-owned showFinished flag. A progress-to-color mapping and two
 * theme previews follow.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import smk.smartkeeda.ui.theme.dividerColor
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme


@Composable
internal fun TimerControlsCompact(
    state: TimerScreenUiState,
    showFinished: MutableState<Boolean>,
    onEvent: (TimerScreenEvent) -> Unit
) {
    // Recomputed only when status changes, and used as the AnimatedContent target, so the icon
    // animates only on a switch into or out of RUNNING; moving between two other statuses plays no
    // transition.
    val isRunning = remember(state.status) { state.status == TimerRunStatus.RUNNING }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Surface(
            onClick = remember(onEvent) { { onEvent(TimerScreenEvent.Reset) } },
            shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(1.dp, dividerColor),
            contentColor = Color.White
        ) { /* Reset icon */ }

        // Keyed on the whole state, so the lambda is rebuilt on any state change and always reads
        // the current status at tap time.
        Surface(
            onClick = remember(state, showFinished, onEvent) {
                {
                    // When finished, a tap only raises the shared flag and sends no event, so
                    // StartOrPause is never reported for a finished timer.
                    if (state.status == TimerRunStatus.FINISHED) showFinished.value = true
                    else onEvent(TimerScreenEvent.StartOrPause)
                }
            },
            shape = CircleShape,
            color = TimerDarkBackground,
            contentColor = Color.White
        ) {
            // The new icon slides in from the right while growing from 70% of its size at the
            // center, and the old one slides out left while shrinking to 70%; for 48×48 px content
            // both ends are IntSize(34, 34), since 33.6 rounds to 34.
            AnimatedContent(
                targetState = isRunning,
                transitionSpec = {
                    (slideInHorizontally { fullWidth -> fullWidth } + expandIn(expandFrom = Alignment.Center) { fullSize ->
                        IntSize(
                            (fullSize.width * 0.7).roundToInt(),
                            (fullSize.height * 0.7).roundToInt()
                        )
                    }).togetherWith(slideOutHorizontally { fullWidth -> -fullWidth } + shrinkOut(shrinkTowards = Alignment.Center) { fullSize ->
                        IntSize(
                            (fullSize.width * 0.7).roundToInt(),
                            (fullSize.height * 0.7).roundToInt()
                        )
                    })
                },
                label = "play_pause"
            ) { /* Play/Pause icon */ }
        }

        // Stop is disabled once FINISHED, while reset and the middle button stay tappable.
        Surface(
            onClick = remember(onEvent) { { onEvent(TimerScreenEvent.Stop) } },
            enabled = state.status != TimerRunStatus.FINISHED,
            shape = CircleShape,
            color = Color.Transparent,
            border = BorderStroke(1.dp, dividerColor),
            contentColor = Color.White
        ) { /* Stop icon */ }
    }
}

/**
 * The three fixed colors getColor returns, in order of rising progress.
 */
private val ProgressColorFirst = Color(0xFF10B981)

private val ProgressColorSecond = Color(0xFFF59E0B)

private val ProgressColorThird = Color(0xFFEF4444)


// Below half of the progress, then up to three quarters, then the rest.
internal fun getColor(progress: Float): Color = when {
    // Bounds are exclusive: 0.49 gives the first color, 0.5 and 0.7 the second, 0.75 and above the
    // third; negative values fall into the first.
    progress < 0.5f -> ProgressColorFirst
    progress < 0.75f -> ProgressColorSecond
    else -> ProgressColorThird
}

@ThemePreviews
@Composable
private fun TimerLayoutContentPreview_Idle() {
    SmartReadTheme {
        // Renders the full layout with default UI state, a false completion flag and an event
        // callback that ignores everything.
        TimerLayoutContent(
            Modifier,
            TimerScreenUiState(),
            remember { mutableStateOf(false) },
            {}
        )
    }
}

@ThemePreviews
@Composable
private fun PreviewCompletionDialog(modifier: Modifier = Modifier) {
    SmartReadTheme {
        // Draws only an empty box filling the scaffold's padded content area, with any given
        // modifier applied first.
        Scaffold { p ->
            Box(
                modifier
                    .fillMaxSize()
                    .padding(p)
            )
        }
    }
}
