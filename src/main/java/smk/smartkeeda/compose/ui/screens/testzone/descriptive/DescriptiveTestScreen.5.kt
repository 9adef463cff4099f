package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import com.quararo.speed_drills.R
import com.quararo.speed_drills.domain.entities.GraphAxis
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.util.GraphMarker
import smk.smartkeeda.ui.util.isTablet

private fun fillLineChartWithData(
    context: Context,
    chart: LineChart,
    data: List<GraphAxis>,
    viewWidth: Float,
    position: Int
) {
    val lineDataSetList = mutableListOf<BarEntry>()
    // Each point's x is its position in data, not a value from the item. For example, three items
    // plot at x = 0, 1 and 2.
    data.forEachIndexed { index, item ->
        lineDataSetList.add(BarEntry(index.toFloat(), item.y))
    }

    val dataSet = LineDataSet(lineDataSetList.toList(), "")
    dataSet.valueTextColor = Color.Gray.toArgb()
    dataSet.highLightColor = Color.Gray.toArgb()
    dataSet.lineWidth = 1f
    dataSet.circleRadius = 4f
    dataSet.circleHoleRadius = 5f
    dataSet.setDrawFilled(true)
    dataSet.fillDrawable = ContextCompat.getDrawable(
        context, R.drawable.shape_line_chart_gradient_sd
    )
    dataSet.color = colorThemeRed.toArgb()
    dataSet.setCircleColor(colorThemeRed.toArgb())
    dataSet.setCircleHoleColor(colorThemeRed.toArgb())
    dataSet.highLightColor = Color.DarkGray.toArgb()
    dataSet.valueTextSize = 10f
    // Replaces the empty label passed to the constructor.
    dataSet.label = "Sec"

    val lineData = LineData(dataSet)
    chart.data = lineData

    // Names keep the order of data, so the marker can look up the label for the point at x = n as
    // xAxisName[n].
    val xAxisName = data.map { it.name }

    val marker = GraphMarker(context, position, xAxisName, viewWidth)
    chart.marker = marker

    chart.setFitsSystemWindows(false)
    // Redraws the chart so the new data and marker are shown.
    chart.invalidate()
}


@Composable
private fun TabContent(
    modifier: Modifier = Modifier,
    list: List<DescriptiveTestListItem>,
    isSubscribed: Boolean,
    eventAction: (DescTestUiEvent) -> Unit
) {

    // The scroll position is remembered across recompositions. Phones get one column and tablets
    // get two.
    val gridState = rememberLazyGridState()
    //VERTICAL LIST
    LazyVerticalGrid(
        columns = if (!isTablet()) GridCells.Fixed(1) else GridCells.Fixed(2),
        modifier = modifier.fillMaxSize(),
        state = gridState,
        contentPadding = PaddingValues(
            start = 0.dp,
            top = halfGeneralPadding,
            end = 0.dp,
            bottom = 100.dp
        ),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding)
    ) {
        // Items are created by index, and each TabContentItem receives the whole list plus its own
        // position.
        items(list.size) { item ->
            TabContentItem(list, item, isSubscribed, eventAction)
        }
    }
}
