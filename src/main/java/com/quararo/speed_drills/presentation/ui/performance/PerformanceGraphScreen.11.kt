package com.quararo.speed_drills.presentation.ui.performance

import android.graphics.Color
import android.graphics.Typeface
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.toArgb
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.fadedBlue
import smk.smartkeeda.ui.theme.fadedDarkGray
import smk.smartkeeda.ui.theme.fadedLightBlue
import smk.smartkeeda.ui.theme.fadedLightGray
import smk.smartkeeda.ui.theme.fadedLightGreen
import smk.smartkeeda.ui.theme.fadedLightPink
import smk.smartkeeda.ui.theme.fadedMediumGray
import smk.smartkeeda.ui.theme.fadedMutedPurple
import smk.smartkeeda.ui.theme.fadedOrange
import smk.smartkeeda.ui.theme.fadedTurquoise
import smk.smartkeeda.ui.theme.fadedVeryLightGray
import smk.smartkeeda.ui.theme.fadedViolet

// Fills the pie chart with one slice per map entry and redraws it.
fun updatePieChartWithData(
    chart: PieChart,
    data: Map<String, Float>
) {
    val entries = ArrayList<PieEntry>()
    // Slice order, and therefore each slice's color, follows the map's iteration order; an empty
    // map yields a chart with no slices.
    data.forEach { (stableKey, value) ->
        entries.add(
            PieEntry(
                value,
                stableKey
            )
        )
    }
    val dataSet = PieDataSet(
        entries,
        ""
    )
    // Colors are assigned by slice index and wrap around, so a thirteenth entry reuses the first
    // color and sits beside a same-colored neighbour only when the count exceeds twelve.
    dataSet.colors = arrayListOf(
        fadedBlue.toArgb(),
        fadedMutedPurple.toArgb(),
        fadedLightGreen.toArgb(),
        fadedOrange.toArgb(),
        fadedTurquoise.toArgb(),
        fadedLightBlue.toArgb(),
        fadedLightPink.toArgb(),
        fadedViolet.toArgb(),
        fadedDarkGray.toArgb(),
        fadedMediumGray.toArgb(),
        fadedLightGray.toArgb(),
        fadedVeryLightGray.toArgb()
    )
    dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
    // Keys are drawn outside the slices on lines, values inside.
    dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
    dataSet.sliceSpace = 1f
    dataSet.isHighlightEnabled = true
    // Drops the 1f gap when slices get too small for it to be drawn.
    dataSet.setAutomaticallyDisableSliceSpacing(true)
    dataSet.valueLineColor = Color.WHITE
    dataSet.valueTextColor = Color.WHITE
    dataSet.valueTextSize = 12f
    dataSet.valueTypeface = Typeface.DEFAULT_BOLD
    val pieData = PieData(dataSet)
    chart.data = pieData

    // Setting data alone does not repaint the view; this forces a redraw with the new slices.
    chart.invalidate()
}

@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
        MainContent(
            uiState = PerformanceGraphUiState(
                currentSelectedChapter = PreviewConstants.chapters.first(),
                availableChapter = PreviewConstants.chapters,
                performanceGraph = PreviewConstants.performanceGraph,
                strengthAndWeakness = PreviewConstants.performanceList,
                timeSpentDataDistribution = PreviewConstants.dataDistribution,
                screenUi = Status.SUCCESS,
            ),
            onChapterSelected = {},
            onRetry = {},
        )
    }
}
