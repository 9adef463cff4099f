package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor

private val ButtonRed = Color(0xFFF44336)

/**
 * One history row with the question label, the time taken, and its difference from maxDuration.
 * index is zero-based, so index 0 reads "# Question 1".
 */
@Composable
fun TimerHistoryCard(time: Long, index: Int, maxDuration: Long) {
    Surface(
        modifier = Modifier.padding(
            horizontal = halfGeneralPadding,
            vertical = halfGeneralPadding
        ),
        shape = MaterialTheme.shapes.medium,
        color = Color.Transparent,
        contentColor = primaryTextColor,
        elevation = 0.dp
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Center
        ) {
            // Weight 1 gives the label all the width left after the two fixed 100.dp columns,
            // which keeps those columns aligned across rows.
            Text(
                modifier = Modifier.weight(1f),
                text = "# Question ${index + 1}",
                style = MaterialTheme.typography.h4
            )
            Text(
                modifier = Modifier
                    .width(100.dp),
                text = formatTimeMillis(time),
                style = MaterialTheme.typography.h4,
                textAlign = TextAlign.Center
            )
            // Time left under the limit in green, time over the limit in red
            if (time <= maxDuration) {
                // Each branch subtracts the smaller value from the larger. A time equal to
                // maxDuration lands here and shows "- " with a zero difference. For example, time
                // 40000 with maxDuration 60000 formats 20000.
                Text(
                    modifier = Modifier.width(100.dp),
                    text = "- ${formatTimeMillis(maxDuration - time)}",
                    style = MaterialTheme.typography.h4,
                    color = TimerButtonGreen,
                    textAlign = TextAlign.Center
                )
            } else {
                Text(
                    modifier = Modifier.width(100.dp),
                    text = "+ ${formatTimeMillis(time - maxDuration)}",
                    style = MaterialTheme.typography.h4,
                    color = ButtonRed,
                    textAlign = TextAlign.Center
                )
            }

        }
    }
}
