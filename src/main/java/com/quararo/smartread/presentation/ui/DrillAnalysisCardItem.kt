/*
 * Compose UI that shows time figures from a DrillAnalysisUiState as labelled text rows. TimeLayout
 * reads the passage and question times from the state, formats each with Utils.longFormatTime and
 * hands the label and value to generateTimeLayoutText, which returns one styled string per row.
 * The two passage rows depend on the lite-mode flag, while the question rows always appear.
 * DrillAnalysisCardItem is a separate centred title-and-count card with fixed colours.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import com.quararo.smartread.presentation.ui.myTests.DrillAnalysisUiState
import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.theme.quarterGeneralPadding

// Card that shows a title with a count below it.
@Composable
private fun DrillAnalysisCardItem(
    modifier: Modifier = Modifier,
    title: String,
    count: Int
) {
    // The title and count are kept quarterGeneralPadding apart, and the pair is centred vertically
    // when the column is taller than its content.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Color with three Int arguments takes red, green and blue in 0..255, with alpha left
        // fully opaque.
        Text(
            text = title,
            color = Color(71, 42, 19),
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.Bold
        )

        // The leading ff of this ARGB literal is full opacity, and toString shows zero as "0" and
        // negatives with a minus sign.
        Text(
            text = count.toString(),
            color = Color(0xff5E0606),
            style = MaterialTheme.typography.body1,
            fontWeight = FontWeight.ExtraBold
        )
    }
}

@Composable
internal fun TimeLayout(state: DrillAnalysisUiState) {
    // Spacing applies only between children that are composed, so hiding the passage rows in lite
    // mode leaves no gap at the top.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // Passage times are not shown in lite mode
        if (!state.analysis.isLiteMode) {
            Text(
                text = generateTimeLayoutText(
                    "Time Spent on Passage: ",
                    Utils.longFormatTime(state.analysis.passageReadTime, true)
                ),
                style = MaterialTheme.typography.body1
            )

            Text(
                text = generateTimeLayoutText(
                    "Average time spent on Passage by Toppers: ",
                    Utils.longFormatTime(state.avgPassageSpentTime, true)
                ),
                style = MaterialTheme.typography.body1
            )
        }

        // The question time is computed from the analysis on each recomposition, while the topper
        // averages are read directly from the state.
        Text(
            text = generateTimeLayoutText(
                "Time Spent on Questions: ",
                Utils.longFormatTime(state.analysis.totalSpentTimeOnQues(), true)
            ),
            style = MaterialTheme.typography.body1
        )

        Text(
            text = generateTimeLayoutText(
                "Average time spent on Questions by Toppers: ",
                Utils.longFormatTime(state.avgQuesSpentTime, true)
            ),
            style = MaterialTheme.typography.body1
        )
    }
}

// Label in the default weight followed by the value in bold.
private fun generateTimeLayoutText(primary: String, secondary: String) : AnnotatedString {
    return buildAnnotatedString {
        append(primary)
        // Only text appended inside this block gets the bold span, so for ("Label: ", "value")
        // only "value" is bold.
        withStyle(
            style = SpanStyle(
                fontWeight = FontWeight.Bold
            )
        ) {
            append(secondary)
        }
    }
}
