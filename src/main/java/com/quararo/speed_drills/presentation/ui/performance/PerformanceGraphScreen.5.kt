package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

// Time-spent section: a gradient header card with the chapter and percentage
// headings, followed by one row per chapter showing its share of time.
@Composable
fun TimeSpentUi(data: Map<String, Float>) {
    Column(
        modifier = Modifier.padding(
            horizontal = halfGeneralPadding,
            vertical = halfGeneralPadding + quarterGeneralPadding
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        Row(
            modifier = Modifier
                .background(
                    Brush.horizontalGradient(
                        colors = listOf(Color(0xFFD5F1FF).copy(alpha = 0.8f), Color.White.copy(alpha = 0.7f))
                    ),
                    shape = MaterialTheme.shapes.large
                )
                .padding(
                    horizontal = quarterGeneralPadding,
                    vertical = 4.dp
                ),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Weights 5 and 2 here must match the row texts below so the header columns line up
            // with the data. The chapter column gets 5/7 of the width, about 71%.
            Text(
                modifier = Modifier
                    .weight(5f)
                    .padding(start = quarterGeneralPadding),
                text = "Chapters",
                style = MaterialTheme.typography.subtitle1.copy(
                    fontSize = 14.sp
                ),
                color = Color(0xFF00263A)
            )
            Text(
                modifier = Modifier.weight(2f),
                text = "Time Spent in %",
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp),
                textAlign = TextAlign.Center,
                color = Color(0xFF09263A)
            )
        }

        Column(
            modifier = Modifier.padding(
                horizontal = quarterGeneralPadding,
                vertical = 0.dp
            ),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            // Rows follow the map's iteration order. An empty map shows only the header card.
            data.forEach { (chapterName, percentage) ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Long chapter names wrap within their 5/7 share and never push the percentage
                    // column.
                    Text(
                        modifier = Modifier.weight(5f),
                        text = chapterName,
                        style = MaterialTheme.typography.body1,
                        color = secondaryTextColor
                    )
                    // The value is shown as given, with no scaling, so callers pass percentages
                    // already in 0–100: 33.333f shows as "33.33 %". Formatting uses the default
                    // locale, so the decimal separator may be a comma.
                    Text(
                        modifier = Modifier.weight(2f),
                        text = String.format("%.2f", percentage) + " %",
                        style = MaterialTheme.typography.body1,
                        textAlign = TextAlign.Center,
                        color = secondaryTextColor
                    )
                }
            }

        }
    }

}
