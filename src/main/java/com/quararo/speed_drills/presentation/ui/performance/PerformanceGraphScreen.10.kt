package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.Crossfade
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
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.github.mikephil.charting.charts.PieChart
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.PrimaryTextColor
import smk.smartkeeda.ui.theme.SecondaryTextColor
import smk.smartkeeda.ui.theme.StrengthHeaderBorderColor

/**
 * Draws one table row. A null performance draws the header row with fixed labels, and a non-null
 * one draws a data row. Both kinds of row pass the column index 0..3 with measureMap, so header
 * and data cells share the same keys.
 */
@Composable
private fun TopicItemLayout(
    measureMap: SnapshotStateMap<Int, Int>,
    modifier: Modifier = Modifier,
    performance: ChapterPerformance?
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = HalfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(GeneralPadding)
    ) {
        // The four columns, by index, are: topic, accuracy, strength and attempted count. The when
        // below depends on this order.
        repeat(4) {
            val text = when(it){
                0 -> performance?.chapter ?: "Topics"
                1 -> performance?.displayAccuracy() ?: "Accuracy%"
                2 -> performance?.topicStrength?.value ?: "Strength"
                else -> performance?.run { quesAttempted.toString() } ?: "Attempted"
            }
            // In the header, the topic label keeps body1 while the other labels use subtitle1.
            // Data rows always use body1.
            val textStyle = if(performance == null && it ==0){
                MaterialTheme.typography.body1
            }else if(performance == null){
                MaterialTheme.typography.subtitle1
            }else{
                MaterialTheme.typography.body1
            }
            Box(
                modifier = Modifier.run {
                    // The column index it is the key used with measureMap.
                    customOnPlaced(measureMap, it)
                },
                contentAlignment = Alignment.Center
            ) {
                // In data rows the strength cell is drawn as a pill. It is tinted with the
                // strength's own colour, with a gradient from 20% to 10% alpha.
                if(performance != null && it == 2){
                    with(performance.topicStrength.color){
                        Box(
                            modifier = Modifier
                                .border(.5.dp, this, RoundedCornerShape(50))
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = listOf(
                                            copy(alpha = .2f),
                                            copy(alpha = .1f)
                                        )
                                    ),
                                    shape = RoundedCornerShape(50)
                                )
                                .padding(horizontal = 10.dp, vertical = 2.dp),
                            contentAlignment = Alignment.TopStart
                        ){
                            Text(
                                text = text,
                                modifier = Modifier.fillMaxWidth(),
                                color = PrimaryTextColor,
                                fontWeight = FontWeight.Bold,
                                textAlign = TextAlign.Center,
                                style = MaterialTheme.typography.caption
                            )
                        }
                    }

                }else{
                    // Only the first column is start-aligned, and the rest are centred.
                    val textAlign = if(it == 0) TextAlign.Start else TextAlign.Center
                    Text(
                        text = text,
                        modifier = Modifier.fillMaxWidth(),
                        color = if(performance == null) StrengthHeaderBorderColor else SecondaryTextColor,
                        textAlign = textAlign,
                        style = textStyle
                    )
                }
            }
        }
    }
}

@Composable
fun PieChart(
    modifier: Modifier,
    data: Map<String, Float>
) {
    Column(
        modifier = modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        // When data is replaced by an unequal map, the new chart fades in. Each Crossfade child
        // builds its own PieChart view, and update applies the data again on recomposition.
        Crossfade(targetState = data, label = "") { mapData ->
            AndroidView(
                factory = {
                    PieChart(it)
                },
                update = { pChart ->
                    updatePiChartData(pChart, mapData, Color.White.toArgb())
                }
            )
        }
    }
}
