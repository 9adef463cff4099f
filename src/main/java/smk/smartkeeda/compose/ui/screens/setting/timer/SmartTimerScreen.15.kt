package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.compose.ui.component.GeneralDialog
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// This file holds part of the timer settings screen: a compact history row for one
// timer entry and the dialog shown when a timer completes. Members used here but
// declared in other parts of the file:
// val timerButtonGreen: Color
// fun formatTimeMillis(millis: Long, <Boolean parameter with a default>): String
private val ButtonRed = Color(0xFFF44336)

/**
 * index is zero-based, so index 0 is labelled "Q1".
 */
@Composable
fun TimerHistoryCardCompact(
    time: Long,
    index: Int,
    maxDuration: Long
) {
    // The transparent colour lets the parent's background show through behind the row.
    Surface(
        modifier = Modifier
            .padding(vertical = quarterGeneralPadding),
        shape = MaterialTheme.shapes.small,
        color = Color.Transparent,
        contentColor = primaryTextColor
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Question/index
            Text(
                text = "Q${index + 1}",
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.body1,
                fontWeight = FontWeight.Medium
            )

            // Time
            Text(
                text = formatTimeMillis(time),
                modifier = Modifier.width(90.dp),
                style = MaterialTheme.typography.body1,
                textAlign = TextAlign.Center
            )
            // A time exactly equal to maxDuration takes the green branch and shows "-" before a
            // zero difference. Each branch subtracts the smaller value from the larger, so the
            // sign is added by hand. For example, with maxDuration 60000, time 45000 shows "-" of
            // 15000 in green and time 75000 shows "+" of 15000 in red.
            if (time <= maxDuration) {
                Text(
                    text = "-${formatTimeMillis(maxDuration - time)}",
                    modifier = Modifier.width(90.dp),
                    color = timerButtonGreen,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    text = "+${formatTimeMillis(time - maxDuration)}",
                    modifier = Modifier.width(90.dp),
                    color = ButtonRed,
                    style = MaterialTheme.typography.body1,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

@Composable
fun TimerCompletedDialog(
    modifier: Modifier = Modifier,
    state: MutableState<Boolean>,
    feedback: PerformanceFeedback?,
    onClick: () -> Unit
) {
    // When feedback is null, nothing is drawn even if state is true.
    if (feedback != null) {
        GeneralDialog(
            modifier = modifier,
            state = state,
            centerText = true,
            startHorizontalArrangementCenter = true
        ) {
            // The button is placed after the card, so it is drawn on top of the card's top-end
            // corner.
            Box {
                PerformanceFeedbackCard(feedback = feedback)

                // The button only calls onClick and never writes state itself, so closing depends
                // on the caller.
                IconButton(
                    onClick = onClick,
                    modifier = Modifier.align(Alignment.TopEnd)
                ) {
                    Icon(
                        imageVector = Icons.Default.Close,
                        contentDescription = "Close",
                        tint = Color.White
                    )
                }
            }
        }
    }
}
