package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccessTime
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import smk.smartkeeda.ui.theme.halfGeneralPadding

private val ProgressColorFirst = Color(0xFF10B981)

@Composable
internal fun TotalTimerLayout(uiState: TimerScreenUiState) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.medium,
        backgroundColor = Color(0xFF1F2937), // Dark card background
        border = BorderStroke(1.dp, Color(0xFF47556B))
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Default.AccessTime,
                        contentDescription = "Total Time",
                        modifier = Modifier.size(16.dp),
                        tint = textColorSecondary
                    )
                    Spacer(Modifier.width(4.dp))
                    Text(
                        text = "Total Time",
                        color = textColorSecondary,
                        fontSize = 16.sp
                    )
                }
                // Both sides go through formatTimeMillis, so elapsed and total always share one
                // format.
                Text(
                    text = "${formatTimeMillis(uiState.overallTimeElapsedMillis)} / ${
                        formatTimeMillis(
                            uiState.totalTestDurationMillis
                        )
                    }",
                    color = textColorPrimary,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            // The bar and the percentage text below both read overallProgress, so they stay in
            // step.
            LinearProgressIndicator(
                progress = uiState.overallProgress,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(horizontal = 0.dp, vertical = 4.dp),
                color = ProgressColorFirst
            )

            // toInt() truncates toward zero, so 0.999 shows "99% Consumed" and 100% appears only
            // once progress reaches 1.0. The value is not clamped here, so progress above 1 prints
            // more than 100%.
            Text(
                text = "${(uiState.overallProgress * 100).toInt()}% Consumed",
                color = textColorSecondary,
                fontSize = 12.sp
            )
        }
    }
}
