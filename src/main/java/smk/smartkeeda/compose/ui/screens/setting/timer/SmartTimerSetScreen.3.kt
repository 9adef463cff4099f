package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Summary preview panel of the timer setup screen: a heading and a card listing
// the question count, the time per question and the total estimated time.
@Composable
private fun DetailPreviewLayout(
    modifier: Modifier = Modifier,
    questionCount: MutableIntState,
    perQuestionTime: MutableLongState,
    totalTime: MutableLongState
) {

    Column(
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // The heading is inset by half the general padding, so its edge does not line up with the
        // card's own content padding.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding, vertical = 0.dp),
            text = "📋 Summary",
            style = MaterialTheme.typography.h4,
            color = secondaryTextColor
        )

        // The caller's modifier styles this card, not the outer column. Order matters: the green
        // fill is drawn first, then a 4dp start inset, then the dark fill. This leaves a 4dp green
        // strip along the left edge. Clipping first keeps both fills inside the rounded shape.
        Column(
            modifier = modifier
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .border(2.dp, dividerColor, MaterialTheme.shapes.medium)
                .background(timerButtonGreen, shape = MaterialTheme.shapes.medium) // outer green
                .padding(start = 4.dp, end = 0.dp, top = 0.dp, bottom = 0.dp)
                .background(timerDarkBackground, shape = MaterialTheme.shapes.medium) // inner dark
                .padding(generalPadding),
            verticalArrangement = Arrangement.spacedBy(generalPadding)
        ) {

            // Reading the three state values as keys means any change to them triggers
            // recomposition and rebuilds the title and value pairs. Without them as keys, the
            // remembered text would stay stale.
            repeat(3) { index ->
                val (title, value) = remember(
                    questionCount.intValue,
                    perQuestionTime.longValue,
                    totalTime.longValue
                ) {
                    // The index only runs 0 to 2, so the empty fallback pair is never shown.
                    when (index) {
                        0 -> "Number of Questions" to questionCount.intValue.toString()
                        1 -> "Time Value" to "${TimeHelper.offlineTimer(perQuestionTime.longValue, true)} per question"
                        2 -> "Total Estimated Time" to TimeHelper.offlineTimer(totalTime.longValue, true)
                        else -> "" to ""
                    }
                }

                Column(verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding)) {
                    Text(
                        text = title,
                        style = MaterialTheme.typography.body1,
                        color = secondaryTextColor
                    )
                    Text(
                        text = value,
                        style = MaterialTheme.typography.h4,
                        color = primaryTextColor,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }
}
