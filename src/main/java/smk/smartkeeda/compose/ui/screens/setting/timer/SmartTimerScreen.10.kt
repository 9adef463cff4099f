package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.expandIn
import androidx.compose.animation.shrinkOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Replay
import androidx.compose.material.icons.filled.Stop
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import java.util.Locale
import kotlin.math.roundToInt
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding

// Bottom controls of the timer screen with the reset, start/pause and stop buttons,
// and a helper that formats milliseconds as a clock time.

@Composable
private fun TimerLayoutBottomContent(
    state : TimerScreenUiState,
    finishedState: MutableState<Boolean>,
    onEvent : (TimerScreenEvent)->Unit
){
    // Recomputed only when the status changes, so the icon animation fires on real run/pause
    // transitions and not on every tick of the state.
    val isRunning = remember(state.status) { state.status == TimerRunStatus.RUNNING }
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.spacedBy(generalPadding),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(34.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically
        ) {
            //reset button
            Surface(
                onClick = remember(onEvent) { { onEvent(TimerScreenEvent.Reset) } },
                modifier = Modifier,
                shape = CircleShape,
                color = Color.Transparent,
                contentColor = Color.White,
                border = BorderStroke(width = 1.dp, color = dividerColor),
            ) {
                Icon(imageVector = Icons.Default.Replay, contentDescription = "Reset", modifier = Modifier.padding(14.dp).size(20.dp))
            }
            //start or pause button
            Surface(
                onClick = remember(state,finishedState,onEvent) {
                    {
                        // A finished timer cannot be started or paused here; the tap raises
                        // finishedState for the caller instead of sending an event.
                        if(state.status == TimerRunStatus.FINISHED) finishedState.value = true
                        else onEvent(TimerScreenEvent.StartOrPause)
                    }
                },
                modifier = Modifier,
                shape = CircleShape,
                color = TimerDarkBackground,
                contentColor = Color.White,
            ) {
                // The new icon slides in from the right while growing from 70% size, and the old
                // one slides out left while shrinking to 70%. For example, a 48 px box starts or
                // ends at 34 px (33.6 rounded).
                AnimatedContent(
                    targetState = isRunning,
                    transitionSpec = {
                        (slideInHorizontally(initialOffsetX = { it }) + expandIn(expandFrom = Alignment.Center, initialSize = {
                            IntSize((it.width * 0.7).roundToInt(), (it.height*0.7).roundToInt())
                        })) togetherWith (
                                slideOutHorizontally(targetOffsetX = { -it }) + shrinkOut(shrinkTowards = Alignment.Center, targetSize = {
                                    IntSize((it.width * 0.7).roundToInt(), (it.height*0.7).roundToInt())
                                })
                                )
                    },
                    label = ""
                ) { timerIsRunning ->
                    Icon(
                        imageVector = if(timerIsRunning) Icons.Default.Pause else Icons.Default.PlayArrow,
                        contentDescription = if(timerIsRunning) "Pause" else "Start",
                        modifier = Modifier.padding(14.dp).size(20.dp),
                        tint = Color.White
                    )
                }

            }
            //stop button
            Surface(
                onClick = remember(onEvent){{onEvent(TimerScreenEvent.Stop)}},
                modifier = Modifier,
                enabled = state.status != TimerRunStatus.FINISHED,
                shape = CircleShape,
                color = Color.Transparent,
                contentColor = Color.White,
                border = BorderStroke(width = 1.dp, color = dividerColor),
            ) {
                Icon(imageVector = Icons.Default.Stop, contentDescription = "Stop", modifier = Modifier.padding(14.dp).size(20.dp))
            }

        }
    }
}

private val TimerDarkBackground = Color(0xFF111827)

private fun formatTimeMillis(
    millis: Long,
    showHours:Boolean = false
): String {
    // Integer division drops partial seconds, so 3_725_999 ms gives 3725 s, which is 1 h 2 min 5
    // s.
    val totalSeconds = millis / 1000L
    val hours = totalSeconds / 3_600L
    val minutes = (totalSeconds % 3_600L) / 60L
    val seconds = totalSeconds % 60L

    // Hours appear when asked for or once the time reaches an hour, so minutes never pass 59 in
    // the short form. For example, 125_000 ms gives "02:05" and 3_725_999 ms gives "01:02:05".
    return if (!showHours && hours<=0) {
        // The default locale decides which digits are used, so non-Latin locales may show other
        // numerals.
        String.format(Locale.getDefault(), "%02d:%02d", minutes, seconds)
    } else {
        String.format(Locale.getDefault(), "%02d:%02d:%02d", hours, minutes, seconds)
    }
}
