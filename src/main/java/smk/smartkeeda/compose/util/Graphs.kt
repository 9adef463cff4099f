/*
 * Turns lists of floats into MPAndroidChart data and styles line, bar and pie charts; each
 * get*Data result is meant to be handed to the matching setUp*Chart call. Each setUp call hides
 * the description, installs a GraphMarker built from the caller's labels and position, then
 * assigns the data and invalidates so the chart redraws. Text colours come from the current
 * theme's primary text colour, looked up again on every call.
 */
package smk.smartkeeda.compose.util

import android.content.Context
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import smk.smartkeeda.ui.testzone.model.result.MarksVsPercentile
import smk.smartkeeda.ui.theme.colorGrayish
import smk.smartkeeda.ui.theme.colorSecondary
import smk.smartkeeda.ui.theme.colorThemeRed

// Builds and sets up the charts of the older result screens. Bars of one group share the whole
// number of their label's index and differ in the fraction, which GraphMarker reads to tell the
// series apart (below 0.5 the first of two, below 0.33 the first of three).
object Graphs {
    /**
     * Series colours by index: two-series bars use secondary then red, and three-series bars put
     * grey first.
     */
    private val seriesColors = listOf(colorSecondary.toArgb(), colorThemeRed.toArgb())
    private val threeSeriesColors = listOf(colorGrayish.toArgb(), colorSecondary.toArgb(), colorThemeRed.toArgb())

    /**
     * Reads textColorPrimary from the context's theme, falling back to gray when the theme does
     * not resolve it; recycle returns the pooled TypedArray, so it must come after getColor.
     */
    private fun textColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.textColorPrimary))
        val color = attrs.getColor(0, android.graphics.Color.GRAY)
        attrs.recycle()
        return color
    }

    fun getLineData(context: Context, yValues: List<Float>): LineData {
        // x is the position in yValues, so the third value sits at x 2; the granularity of 1 in
        // setUpLineChart keeps the axis on these whole steps.
        val entries = yValues.mapIndexed { index, value -> Entry(index.toFloat(), value) }
        val dataSet = LineDataSet(entries, "").apply {
            color = colorThemeRed.toArgb()
            setCircleColor(colorThemeRed.toArgb())
            circleRadius = 5f
            circleHoleRadius = 3f
            lineWidth = 2f
            valueTextColor = textColor(context)
            setDrawValues(false)
        }
        return LineData(dataSet)
    }

    // Marks on x, percentile on y.
    fun getLineDualAxisData(context: Context, data: List<MarksVsPercentile>?): LineData {
        // Null data gives an empty line; sorting by marks makes the line run left to right, e.g.
        // marks 40, 10, 25 are joined as 10, 25, 40.
        val entries = data.orEmpty().sortedBy { it.marks }.map { Entry(it.marks, it.percentile) }
        val dataSet = LineDataSet(entries, "").apply {
            color = colorSecondary.toArgb()
            setCircleColor(colorSecondary.toArgb())
            circleRadius = 4f
            circleHoleRadius = 2f
            lineWidth = 2f
            valueTextColor = textColor(context)
            setDrawValues(false)
        }
        return LineData(dataSet)
    }

    fun setUpLineChart(
        context: Context,
        chart: LineChart,
        data: LineData,
        xAxisValues: List<String>,
        position: Int,
        isDualAxis: Boolean = false
    ) {
        val text = textColor(context)
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.xAxis.apply {
            this.position = XAxis.XAxisPosition.BOTTOM
            textColor = text
            setDrawGridLines(false)
            granularity = 1f
            // In dual-axis mode x carries marks rather than indices, so the index labels are not
            // applied.
            if (!isDualAxis) setLabels(xAxisValues)
        }
        chart.axisLeft.textColor = text
        // The custom renderer takes this chart's own animator and viewport handler plus the red
        // theme colour, replacing the default line renderer.
        chart.renderer = ModifiedLineChartRenderer(chart, chart.animator, chart.viewPortHandler, colorThemeRed.toArgb())
        chart.marker = GraphMarker(context, position, xAxisValues)
        chart.data = data
        chart.invalidate()
    }

    fun getBarDataForGroupsTwo(context: Context, first: List<Float>, second: List<Float>, legends: List<String>): BarData =
        groupedBarData(context, listOf(first, second), legends, seriesColors)

    fun getBarDataForGroupsThree(
        context: Context,
        first: List<Float>,
        second: List<Float>,
        third: List<Float>,
        legends: List<String>
    ): BarData = groupedBarData(context, listOf(first, second, third), legends, threeSeriesColors)

    private fun groupedBarData(context: Context, series: List<List<Float>>, legends: List<String>, colors: List<Int>): BarData {
        // Each label index gets a slot one unit wide, split evenly: with two series width is 0.5
        // and bars centre at i + 0.25 and i + 0.75; with three, width is 1/3 and centres fall at i
        // + 1/6, i + 1/2 and i + 5/6.
        val width = 1f / series.size
        val sets = series.mapIndexed { s, values ->
            val entries = values.mapIndexed { i, v -> BarEntry(i + width * (s + 0.5f), v) }
            // A series without a legend entry gets an empty label; colours repeat by modulo if
            // there are more series than colours.
            BarDataSet(entries, legends.getOrElse(s) { "" }).apply {
                color = colors[s % colors.size]
                valueTextColor = textColor(context)
            }
        }
        // Bars fill 90% of their slot, so with two series each bar is 0.45 wide and neighbours are
        // 0.05 apart.
        return BarData(sets).apply { barWidth = width * 0.9f }
    }

    fun setUpBarChart(
        context: Context,
        chart: BarChart,
        data: BarData,
        labels: List<String>,
        position: Int,
        groupCount: Int,
        text: String
    ) {
        val color = textColor(context)
        chart.description.isEnabled = false
        chart.axisRight.isEnabled = false
        chart.setDrawGridBackground(false)
        chart.xAxis.apply {
            this.position = XAxis.XAxisPosition.BOTTOM
            textColor = color
            setDrawGridLines(false)
            setLabels(labels)
        }
        chart.axisLeft.textColor = color
        // Bars start from zero on the value axis, whatever the smallest value is.
        chart.axisLeft.setAxisMinimum(0f)
        // The legend naming the series is shown only when the caller reports more than one group.
        chart.legend.isEnabled = groupCount > 1
        chart.marker = GraphMarker(context, position, labels, text)
        chart.data = data
        chart.invalidate()
    }

    // Each entry carries its index as data, which GraphMarker reads to pick the label.
    fun getPieData(values: List<Float>, colors: List<Int>): PieData {
        // The label is left null and the index is stored as the entry's data as a float, e.g. the
        // second slice carries 1f.
        val entries = values.mapIndexed { index, value -> PieEntry(value, null as String?, index.toFloat()) }
        val dataSet = PieDataSet(entries, "").apply {
            this.colors = colors
            sliceSpace = 1f
            setDrawValues(false)
        }
        return PieData(dataSet)
    }

    fun setUpPieChart(context: Context, chart: PieChart, data: PieData, labels: List<String>, position: Int) {
        chart.description.isEnabled = false
        chart.legend.isEnabled = false
        chart.setDrawEntryLabels(false)
        // A transparent hole lets the background show through the centre of the pie.
        chart.setHoleColor(android.graphics.Color.TRANSPARENT)
        chart.marker = GraphMarker(context, position, labels)
        chart.data = data
        chart.invalidate()
    }
}
