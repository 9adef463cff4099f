package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.quararo.smartread.domain.entities.Question
import java.util.Locale
import java.util.concurrent.TimeUnit
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

/**
 * Formats a duration in milliseconds, dropping units that would be zero, e.g. 5000 -> "05s",
 * 125000 -> "02m 05s".
 */
private fun spentTimeToText(time: Long): String {
    return when {
        time < 60000L -> {
            String.format(
                Locale.getDefault(),
                "%02ds",
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )
        }

        time < 60 * 60000L -> {
            String.format(
                Locale.getDefault(),
                "%02dm %02ds",
                TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )
        }

        else -> {
            // Hours are not wrapped, so 90000000 ms (25 h) gives "25h 00m 00s".
            String.format(
                Locale.getDefault(),
                "%02dh %02dm %02ds",
                TimeUnit.MILLISECONDS.toHours(time),
                TimeUnit.MILLISECONDS.toMinutes(time) % 60,
                TimeUnit.MILLISECONDS.toSeconds(time) % 60
            )

        }
    }
}

@Composable
private fun SolutionQuesLayout(
    modifier: Modifier = Modifier,
    showSummary: Boolean,
    question: Question
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = halfGeneralPadding,
                end = halfGeneralPadding,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(contentAlignment = Alignment.TopStart) {
            Text(
                text = "Time Taken : ${spentTimeToText(question.spentTime)}",
                color = MaterialTheme.colors.secondaryTextColor,
                style = MaterialTheme.typography.h4
            )
        }

        ParseHtml(Modifier.fillMaxWidth(), question.ques, Alignment.CenterHorizontally, 0, false)

        // The Hindi text is drawn only when present, while the main question text is always drawn.
        if (!question.quesHin.isEmpty()) {
            ParseHtml(Modifier.fillMaxWidth(), question.quesHin, Alignment.CenterHorizontally)
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(
                halfGeneralPadding
            ),
            horizontalAlignment = Alignment.Start
        ) {
            // The list position is passed only for display; selection and correctness are matched
            // on options.index, so both flags are true when the chosen option is the right one.
            question.optionList.forEachIndexed { index, options ->
                OptionLayout(
                    options,
                    index,
                    question.optSelected == options.index,
                    options.index == question.optRight
                )
            }
        }

        // This adds to the option column's bottom padding, leaving a wider gap above the heading.
        Spacer(modifier = Modifier.height(halfGeneralPadding))
        Text(
            text = "Explanation",
            color = MaterialTheme.colors.primaryTextColor,
            style = MaterialTheme.typography.h4
        )

        ParseHtml(
            Modifier.fillMaxWidth(),
            question.explanation,
            Alignment.CenterHorizontally
        )
        // Each summary needs both showSummary and non-empty text, so either language can appear
        // alone.
        if (!question.summary.isEmpty() && showSummary) {
            ParseHtml(
                Modifier.fillMaxWidth(),
                question.summary,
                Alignment.CenterHorizontally
            )
        }

        if (!question.summaryHin.isEmpty() && showSummary) {
            ParseHtml(
                Modifier.fillMaxWidth(),
                question.summaryHin,
                Alignment.CenterHorizontally
            )
        }
    }
}
