package com.quararo.speed_drills.presentation.ui.performance

import android.content.Context
import android.graphics.Color
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.quararo.speed_drills.R
import com.quararo.speed_drills.domain.entities.GraphAxis
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import smk.smartkeeda.ui.theme.chartColors
import smk.smartkeeda.ui.util.GraphMarker
import kotlin.math.roundToInt

/**
 * Line chart of data with a hidden x axis; drill names show only in the marker on touch, and zoom
 * and drag are enabled.
 */
@Composable
fun LineChartGraph(modifier: Modifier, data: List<GraphAxis>, position: Int) {
    val context = LocalContext.current
    // Measured width of the chart in pixels, handed to the marker.
    val chartWidthInPx = remember { mutableFloatStateOf(0f) }
    // Every layout pass writes the Box width, which triggers the chart update above.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                chartWidthInPx.floatValue = coordinates.size.width.toFloat()
            },
        contentAlignment = Alignment.Center
    ) {
        // update runs again whenever chartWidthInPx changes, because it reads that state; the
        // first pass sees a width of 0f and a later pass gets the measured width.
        AndroidView(
            factory = { ctx ->
                val chart = LineChart(ctx)
                chart.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
                chart.legend.isEnabled = false
                chart.axisRight.isEnabled = false

                chart.xAxis.position = XAxis.XAxisPosition.BOTTOM
                chart.xAxis.setGridColor(Color.TRANSPARENT)
                chart.xAxis.setAxisLineColor(Color.WHITE)
                chart.xAxis.setTextColor(Color.TRANSPARENT)
                chart.xAxis.setAvoidFirstLastClipping(false)
                chart.xAxis.setDrawLabels(false)


                chart.axisLeft.setAxisLineColor(Color.WHITE)
                chart.axisLeft.setGridColor(Color.TRANSPARENT)
                chart.axisLeft.setTextColor(Color.WHITE)
                chart.axisLeft.position = YAxis.YAxisLabelPosition.OUTSIDE_CHART

                chart.description.isEnabled = false
                chart.legend.isEnabled = false
                chart.setDrawGridBackground(false)
                chart.setTouchEnabled(true)
                chart.setScaleEnabled(true)
                chart.setPinchZoom(true)
                chart.setDragEnabled(true)
                chart
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .padding(5.dp),
            update = { chart ->
                fillLineChartWithData(
                    context = context,
                    chart = chart,
                    data = data,
                    viewWidth = chartWidthInPx.floatValue,
                    position = position,
                )
            }
        )
    }
}

/**
 * Replaces the chart's data and marker with ones built from data; an empty list yields an empty
 * data set.
 */
private fun fillLineChartWithData(
    context: Context,
    chart: LineChart,
    data: List<GraphAxis>,
    viewWidth: Float,
    position: Int
) {
    // BarEntry extends Entry, so a LineDataSet accepts these.
    val lineEntries = ArrayList<BarEntry>()
    // Entries use the list index as x, not stat.x, so a highlighted entry's x picks its label from
    // xAxisLabels by index.
    data.forEachIndexed { index, stat ->
        lineEntries.add(BarEntry(index.toFloat(), stat.y.toFloat()))
    }
    // One label per point, in data order; an x of 3.6 rounds to "Drill No. 4".
    val xAxisLabels = data.map {
        "Drill No. " + it.x.roundToInt()
    }
    val lineDataSet = LineDataSet(lineEntries.toList(), "" )
    lineDataSet.apply {
        valueTextColor = Color.WHITE
        highLightColor = Color.WHITE
        lineWidth = 1f
        circleRadius = 4f
        circleHoleRadius = 5f
        setDrawFilled(true)
        fillDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_chart_gradient_sd)
        color = Color.RED
        setCircleColor(Color.RED)
        setCircleHoleColor(Color.RED)
        highLightColor = Color.DKGRAY
        valueTextSize = 10f
        label = "Sec"
    }
    chart.data = LineData(lineDataSet)
    // The marker is rebuilt on every update so it gets the current width, position and labels.
    chart.marker = GraphMarker(
        context = context,
        position = position,
        entries = xAxisLabels,
        viewWidth = viewWidth

    )
    chart.setFitsSystemWindows(false)
    // The chart only redraws with the new data after invalidate.
    chart.invalidate()
}
@Composable
private fun BarChartGraph(modifier: Modifier, data: List<GraphAxis>) {
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        AndroidView(
            factory = { ctx ->
                val chart = BarChart(ctx)
                chart.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT,
                )
                chart.setFitBars(true)
                chart.setBorderColor(Color.WHITE)
                chart.setGridBackgroundColor(Color.WHITE)
                chart.xAxis.apply {
                    axisLineColor = Color.TRANSPARENT
                    gridColor = Color.TRANSPARENT
                    textColor = Color.WHITE
                    axisLineColor = Color.WHITE
                    position = XAxis.XAxisPosition.BOTTOM
                }
                chart.axisLeft.apply {
                    gridColor = Color.TRANSPARENT
                    textColor = Color.WHITE
                }
                chart.axisRight.isEnabled = false
                chart.description.isEnabled = false
                chart.legend.isEnabled = false

                chart
            },
            modifier = Modifier
                .wrapContentSize()
                .padding(5.dp),
            update = { chart ->
                updateBarChartWithData(chart, data)
            }
        )
    }
}

/**
 * Replaces the bar chart's data with one bar per item of data.
 */
fun updateBarChartWithData(chart: BarChart, data: List<GraphAxis>) {
    val barEntries = ArrayList<BarEntry>()
    // Unlike the line chart, bars are placed at stat.x itself.
    data.forEach { stat ->
        barEntries.add(BarEntry(stat.x, stat.y.toFloat(), "1asdasd a13s "))
    }
    val barDataSet = BarDataSet(barEntries, "")
    barDataSet.apply {
        color = Color.WHITE
        // Setting colors replaces the single color set above, so bars take their colors from
        // chartColors.
        colors = chartColors
        valueTextColor = Color.WHITE
        highLightColor = Color.WHITE
        barBorderColor = Color.WHITE
    }
    chart.data = BarData(barDataSet)
    chart.invalidate()
}
