package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import android.widget.LinearLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.quararo.speed_drills.domain.entities.GraphAxis
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import smk.smartkeeda.R
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
private fun PerformanceTabContentHeader(
    modifier: Modifier = Modifier,
    text:String
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(text = text, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.secondaryTextColor)
        // The arrow is decorative, so it has no content description.
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = MaterialTheme.colors.newSecondaryTextColor
        )
    }
}
@Composable
fun LineChartGraph(modifier: Modifier = Modifier, data: List<GraphAxis>, position: Int) {
    val context = LocalContext.current
    // Holds 0f until the first layout pass. Because update reads this state, the chart is refilled
    // once the real width is measured.
    val viewWidth = remember { mutableFloatStateOf(0f) }
    // The chart is a classic View, so theme colors are passed as ARGB ints.
    val onBackground = MaterialTheme.colors.onBackground.toArgb().run { this }
    val primaryText = MaterialTheme.colors.primaryTextColor.toArgb().run { this }

    Box(modifier =modifier
        .fillMaxSize()
        .onGloballyPositioned { viewWidth.floatValue = it.size.width.toFloat() },
        contentAlignment = Alignment.Center) {
        // Factory builds and styles the chart once. Update refills the data on every recomposition
        // that changes data, width or position.
        AndroidView(
            factory = { ctx ->
                LineChart(ctx).apply {
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    /**      Hide the color indicator **/
                    this.legend.isEnabled = false

                    /**     Disable the right y-axis and show only the left axis **/
                    this.axisRight.isEnabled = false
                    this.xAxis.apply {
                        this.position = XAxis.XAxisPosition.BOTTOM
                        gridColor = Color.Transparent.toArgb()
                        axisLineColor = onBackground
                        textColor = primaryText
                        setAvoidFirstLastClipping(false)
                        // The x axis line is drawn, but its labels are not.
                        this.setDrawLabels(false)}

                    /**   Show only the left y-axis labels on the outside of the chart **/
                    this.axisLeft.apply {
                        axisLineColor = onBackground
                        gridColor = Color.Transparent.toArgb()
                        textColor = primaryText
                        this.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    }


                    /**     Hide description, legend and grid background; enable touch, scaling, zoom and drag **/
                    this.description.isEnabled = false
                    this.legend.isEnabled = false
                    this.setDrawGridBackground(false)
                    setTouchEnabled(true)
                    setScaleEnabled(true)
                    this.setPinchZoom(true)
                    isDragEnabled = true
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .border(1.dp, MaterialTheme.colors.dividerColor, RoundedCornerShape(10.dp))
                .padding(5.dp),
            update = { chart ->
                fillLineChartWithData(
                    context,
                    chart,
                    data,
                    viewWidth.floatValue,  // Measured width of the chart container
                    position
                )
            }
        )
    }
}
fun getPerformanceSuggestion(scores: List<Float>): AnnotatedString {

    // Fewer than three scores returns early, which also keeps scores[0] from being read on an
    // empty list.
    val shouldExit = scores.size < 3
    if(shouldExit){
      return buildAnnotatedString {
          append("Not enough data to analyze performance.")
      }
    }
    /** Calculate average marks**/
    val averageMarks = scores.average()

    /** Calculate the sum of differences between consecutive marks**/
    var sumOfDifferences = 0f
    var previousMark = scores[0]

    // The sum telescopes to last minus first, so only the endpoints matter: [50, 70, 60] gives 20
    // - 10 = 10, the same as 60 - 50.
    for (i in 1 until scores.size) {
        val currentMark = scores[i]
        sumOfDifferences += (currentMark - previousMark)
        previousMark = currentMark
    }

    /**Determine the performance based on average marks**/
    val averagePerformance = when {
        // Branches are checked top-down and the first match wins, so 85.0 gives "Very Good". Only
        // averages of 70 and above carry a true flag.
        averageMarks >= 90.0 -> "Excellent" to true
        averageMarks >= 80.0 -> "Very Good" to true
        averageMarks >= 70.0 -> "Good" to true
        averageMarks >= 60.0 -> "Average" to false
        averageMarks >= 50.0 -> "Below Average" to false
        averageMarks >= 40.0 -> "Poor" to false
        else -> "Very Poor" to false
    }

    /**Analyze the sum of differences**/
    val changeInPerformance = when {
        // A zero sum, meaning the last score equals the first, falls to the else branch and still
        // counts as positive.
        sumOfDifferences > 0 -> "You're improving, keep up the great work!" to true
        sumOfDifferences < 0 -> "Your performance is decreasing, focus on weak areas." to false
        else -> "You're consistent, but there's room for improvement." to true
    }

    /**Return the result**/
    return buildAnnotatedString {
        append("Your overall performance is")
        withStyle(style = SpanStyle(fontWeight = FontWeight.ExtraBold)) {
            // The leading space separates the bold label from "is", because the preceding text has
            // no trailing space.
            append(" ${averagePerformance.first}.")
        }

        // "And" joins the two sentences when both flags agree and "But" when they differ, so a
        // "Good" average (true) with a falling trend (false) reads "Good. But Your performance is
        // decreasing…".
        if (averagePerformance.second == changeInPerformance.second) {
            append(" And ")
        } else {
            append(" But ")
        }

        append(changeInPerformance.first)
    }
}
