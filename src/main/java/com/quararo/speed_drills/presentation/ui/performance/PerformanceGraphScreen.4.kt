package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.strengthHeaderBorderColor
import smk.smartkeeda.ui.theme.strengthHeaderColor

// The TopicAnalysis composable: a column with a header row of
// labels and a data row showing accuracy, topic strength and attempts.

@Composable
private fun TopicAnalysis(performance: ChapterPerformance?) {
    // The top inset is half plus a quarter of the general padding, and the bottom is only half.
    // This leaves more space above the header than below the data.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = halfGeneralPadding)
            .padding(top = halfGeneralPadding + quarterGeneralPadding, bottom = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header band fades from the strength header colour to 70 percent white. The vertical
        // padding sits inside the background, so it widens the band.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(
                            strengthHeaderColor,
                            Color.White.copy(alpha = 0.7f)
                        )
                    ),
                    shape = MaterialTheme.shapes.large
                )
                .padding(vertical = 4.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Accuracy",
                modifier = Modifier.weight(1f),
                color = strengthHeaderBorderColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            Text(
                text = "Strength",
                modifier = Modifier.weight(1f),
                color = strengthHeaderBorderColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            Text(
                text = "Attempted",
                modifier = Modifier.weight(1f),
                color = strengthHeaderBorderColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }

        // Each cell here has weight(1f), like the header's three labels. The data columns only
        // line up under their labels while both rows have three equal weights in the same order.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Null performance shows "- -". The strength pill uses a single "-" instead.
            Text(
                text = (performance?.displayAccuracy() ?: "- -"),
                modifier = Modifier.weight(1f),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            // The weighted outer Box takes one third of the row and centres the pill in it.
            // Putting the weight on the pill would stretch its border across the whole cell.
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // Pill sized to its label. A radius of 50 percent rounds the ends fully at any
                // width. The fill fades the strength colour from 20 to 10 percent alpha. With no
                // strength, both stops and the border fall back to solid gray.
                Box(
                    modifier = Modifier
                        .border(
                            width = 0.5.dp,
                            color = performance?.topicStrength?.color ?: Color.Gray,
                            shape = RoundedCornerShape(50)
                        )
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    performance?.topicStrength?.color?.copy(alpha = 0.2f)
                                        ?: Color.Gray,
                                    performance?.topicStrength?.color?.copy(alpha = 0.1f)
                                        ?: Color.Gray
                                )
                            ),
                            shape = RoundedCornerShape(50)
                        )
                        .padding(horizontal = 10.dp, vertical = 2.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = (performance?.topicStrength?.value ?: "-"),
                        color = secondaryTextColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.caption
                    )
                }
            }

            // A null performance or count shows "- -". Otherwise the raw number is shown without
            // formatting.
            Text(
                text = (performance?.quesAttempted?.toString() ?: "- -"),
                modifier = Modifier.weight(1f),
                color = secondaryTextColor,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
        }

    }
}
