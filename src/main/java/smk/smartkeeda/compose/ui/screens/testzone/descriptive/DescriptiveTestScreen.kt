/*
 * Shows a tabbed list of descriptive tests for one exam, with an optional performance tab, and
 * turns user actions into navigation, view-model calls or a local PDF download. The first
 * DescriptiveTestScreen collects the view model's uiState, hosts the buy-plan bottom sheet and
 * maps each DescTestUiEvent to a view-model call, a route or an Activity launch. The second
 * DescriptiveTestScreen only reads DescTestUiState and emits events: it fires LoadData once,
 * collapses its header by up to 60dp as lists scroll, and hands the success state to MidContent.
 * MidContent picks per page between the performance tab and a grid of TestListItem cards, whose
 * DescriptiveTestZone chooses buttons from the test status and keeps PDF download state in
 * remembered local state. Also here: DTO-to-domain mappers, a line-chart filler, a text summary of
 * a score series and preview data.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.material3.ExperimentalMaterial3Api
import android.content.Intent
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.valrobex.material3ui.BottomSheetLayout
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.settings.view.PdfViewActivity
import smk.smartkeeda.ui.theme.colorBackground
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material.swipeable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.CollapsingState
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralStatusDialog
import smk.smartkeeda.ui.Status
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.CustomIconButton
import smk.smartkeeda.compose.ui.component.ElevationLayout
import smk.smartkeeda.ui.component.EmptyContent
import smk.smartkeeda.compose.ui.theme.topBarHeight
import smk.smartkeeda.ui.component.TestZoneTabLayout
import smk.smartkeeda.ui.theme.getNewBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import android.widget.LinearLayout
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.viewinterop.AndroidView
import com.quararo.speed_drills.domain.entities.GraphAxis
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import android.content.Context
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveTestListItem
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.util.GraphMarker
import smk.smartkeeda.ui.util.isTablet
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.material.DropdownMenu
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.customShadow
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.colorBlue
import smk.smartkeeda.ui.theme.colorBlueLight
import smk.smartkeeda.ui.theme.colorUnSelected
import smk.smartkeeda.ui.theme.fullGeneralPadding
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.roundedCorner
import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.RowScope
import androidx.compose.ui.layout.ContentScale
import com.quararo.smartread.utils.roundToMinutes
import kotlin.to
import smk.smartkeeda.ui.component.ImageFromUrl
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import smk.smartkeeda.ui.component.PdfStatus
import smk.smartkeeda.ui.component.isPdfFileAvailable
import smk.smartkeeda.ui.util.getRootDirPathDescriptive
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Shape
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.ui.component.downloadPdf
import smk.smartkeeda.ui.debug.ThemePreviews
import smk.smartkeeda.ui.theme.SmartKeedaTheme

/**
 * Copies sectionId and sectionName into id and name, and maps each evalParms entry through the
 * DescEvaluationParametersDto mapper below, keeping their order; an empty evalParms list gives an
 * empty evalParams list.
 */
fun DescSectionPerformanceDto.toDomain(): DescSectionPerformance = DescSectionPerformance(
    id = sectionId,
    name = sectionName,
    evalParams = evalParms.map { it.toDomain() }
)

/**
 * The DTO field names differ from the domain ones: marks becomes score and totalMarks becomes
 * totalScore.
 */
fun DescEvaluationParametersDto.toDomain(): DescEvaluationParameters = DescEvaluationParameters(
    name = name,
    score = marks,
    totalScore = totalMarks
)

/**
 * Stateful entry point: it owns the buy-sheet flag and turns every event from the stateless
 * overload into a view-model call, a navigation route or an Activity start, using args for the
 * exam id and name.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DescriptiveTestScreen(
    appState: SmartKeedaAppState,
    viewModel: DescriptiveExamTestViewModel,
    args: DescriptiveTestArgs,
) {
    // Delegated state, so each new uiState value recomposes this function. The event lambda below
    // reads uiState when the event arrives, so StartDesc sends the isLiveTest value current at
    // that moment.
    val uiState by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Remembered across recompositions, so the sheet stays open while uiState changes. This file
    // only ever sets it to true (on BuyNow).
    val showBuyNowSheet = remember { mutableStateOf(false) }
    // Gets the MutableState object itself rather than its Boolean value, so the layout reads the
    // current flag and is not limited to the value at this composition.
    BottomSheetLayout(
        Modifier,
        showBuyNowSheet,
        true,
        containerColor = MaterialTheme.colors.colorBackground
    ) {
        // A second collectAsState on the same flow is passed to BuyPlanSheetContent, together with
        // the view model, args, app state and context; with(...) { invoke() } calls that object's
        // invoke inside the sheet's content.
        with(BuyPlanSheetContent(viewModel, args, appState, context, viewModel.uiState.collectAsState())) {
            invoke()
        }
    }
    // The stateless overload gets the collected state and one event callback, so the UI below
    // never touches the view model or the nav controller directly.
    DescriptiveTestScreen(
        uiState = uiState,
        onEvent = { event: DescTestUiEvent ->
            when (event) {
                // Called once when the stateless screen first composes and again from the
                // error-retry callback, both times with the exam id and name from the navigation
                // args.
                DescTestUiEvent.LoadData -> viewModel.fetchDescriptiveTestList(args.examId, args.examName)

                // Pops the current destination; nothing else is cleared first.
                DescTestUiEvent.NavigateUp -> appState.navController.navigateUp()

                is DescTestUiEvent.AnalyticsDesc -> appState.navController.navigate(
                    route = Screen.DescriptiveSummaryScreen.getRoute(
                        DescriptiveSummaryArgs(
                            event.utsr,
                            event.testId,
                            event.isRetake
                        )
                    ),
                )

                is DescTestUiEvent.StartDesc -> appState.navController.navigate(
                    route = Screen.DescriptiveInstructionScreen.getRoute(
                        DescriptiveInstructionArgs(
                            args.examName,
                            event.testId,
                            event.utsr,
                            event.status,
                            uiState.isLiveTest,
                            event.isRetake,
                            event.availableQues.map {
                                // Each available question becomes one instruction-table row built
                                // from its maxScore and name, in that order and in the question
                                // order of the event.
                                DescrInstructionTableData(
                                    it.maxScore,
                                    it.name
                                )
                            },
                            event.totalTime
                        )
                    ),
                )

                // Both "Buy now" and "Buy retake" send this same event, so both open the same
                // sheet.
                DescTestUiEvent.BuyNow -> showBuyNowSheet.value = true

                is DescTestUiEvent.ViewPdf -> {
                    // Builds the file path by joining the event's path and test name with "/", so
                    // a path "dir" and name "Test 1" give "dir/Test 1"; no extension is appended
                    // here.
                    Intent(context, PdfViewActivity::class.java).apply {
                        putExtra(
                            "path",
                            event.path + "/" + event.testName
                        )
                        // The test name is also sent alone, separately from the full path.
                        putExtra("name", event.testName)
                        // Always true from this screen.
                        putExtra("isShare", true)
                        // Started from inside apply, after both extras are set, so the Activity
                        // always receives them.
                        context.startActivity(this)
                    }
                }

                // Sent by MidContent each time a page whose title contains "Performance" becomes
                // current, so switching back to that tab fetches the performance data again.
                DescTestUiEvent.LoadPerformanceData -> viewModel.getPerformanceData(args.examId)

                is DescTestUiEvent.ChangePerformanceEvalParam -> viewModel.changePerformanceEvalParams(
                    event.id
                )

                is DescTestUiEvent.ChangePerformanceSection -> viewModel.changePerformanceSection(
                    event.id
                )
            }
        },
    )
}

/**
 * Stateless screen: draws the top bar and the status-driven content inside one Box that moves up
 * by as much as 60dp when lists scroll. It depends only on its parameters, which lets the preview
 * at the end call it with a default state.
 */
@Composable
fun DescriptiveTestScreen(
    uiState: DescTestUiState,
    onEvent: (DescTestUiEvent) -> Unit
) {
    // Starts expanded, so at first the content sits 60dp below the top of the Box.
    val swipingState = rememberSwipeableState(initialValue = CollapsingState.EXPANDED)
    // The collapse distance in pixels; at a density of 2.75 it is 165px. The same value is the
    // collapsed anchor and the content's downward shift, so at full collapse the content's top
    // lines up with the top of the screen.
    val toPx = with(LocalDensity.current) {
        60.dp.toPx()
    }
    // Feeds the vertical scroll delta into the swipe state so the layout collapses and expands with scrolling.
    val nestedScrollConnection = remember {
        object : NestedScrollConnection {
            /**
             * Runs before the list scrolls and gives the drag to the swipe state first.
             * performDrag clamps to the anchors and returns what it used: from offset 0, a delta
             * of -100px moves to -100 and uses all of it; the next -100px uses only -65 to reach
             * -165, and the remaining -35 goes to the list.
             */
            override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
                return toOffset(swipingState.performDrag(available.y))
            }

            /**
             * Gets whatever the list did not use, such as a downward drag while the list is
             * already at its top, and passes it to the swipe state as well.
             */
            override fun onPostScroll(
                consumed: Offset,
                available: Offset,
                source: NestedScrollSource
            ): Offset {
                // The returned Offset is what the swipe state used, so the leftover keeps moving
                // up the nested-scroll chain.
                return toOffset(swipingState.performDrag(available.y))
            }

            /**
             * Only the y axis takes part; any horizontal delta is left for other handlers.
             */
            private fun toOffset(value: Float): Offset = Offset(0f, value)
        }
    }

    // Placed outside the Box, so the dialog is not moved by the collapse translation.
    GeneralStatusDialog(status = uiState.dialogStatus)

    // Keyed on Unit, so it runs when this composable enters composition and not again on
    // recomposition; a later reload comes only from the retry button.
    LaunchedEffect(key1 = Unit) {
        onEvent(DescTestUiEvent.LoadData)
    }

    // nestedScroll comes before swipeable, so scrolling in the child lists and direct drags on the
    // Box both move the same swipe state. graphicsLayer then shifts what is drawn by the current
    // offset, from 0 (expanded) to -toPx (collapsed).
    Box(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(nestedScrollConnection)
            .swipeable(
                state = swipingState,
                anchors = mapOf(
                    -toPx to CollapsingState.COLLAPSED,
                    0f to CollapsingState.EXPANDED
                ),
                orientation = Orientation.Vertical
            )
            .graphicsLayer { translationY = swipingState.offset.value },
        contentAlignment = Alignment.TopStart
    ) {

        // The top bar comes first in the Box, so without zIndex 4 the later content would be drawn
        // over it.
        TopBar(
            Modifier.zIndex(4f),
            uiState.examName,
            { onEvent(DescTestUiEvent.NavigateUp) }
        )

        // Shifted down by the full collapse distance, so when expanded it starts 60dp below the
        // Box top, under the top bar, and when collapsed the Box's -60dp offset cancels that
        // shift.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { translationY = toPx },
            status = uiState.status,
            onRetryClick = { onEvent(DescTestUiEvent.LoadData) },
            progressContent = { LoadingContent() },
            successContent = { MidContent(uiState = uiState, onEvent = onEvent) }
        )
    }

}

/**
 * Loading placeholder: eight shimmer rows spaced by the general padding, with 70dp of top padding
 * and 100dp of bottom padding.
 */
@Composable
internal fun LoadingContent() {
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .zIndex(3f),
        verticalArrangement = Arrangement.spacedBy(legacyGeneralPadding),
        contentPadding = PaddingValues(top = 70.dp, bottom = 100.dp),
        content = {
            items(8, itemContent = DescriptiveTestShimmerItem)
        }
    )
}

/**
 * A single-line title centred in a fixed-height row with a back button on the left, and an
 * elevation strip drawn under the row.
 */
@Composable
private fun TopBar(
    modifier: Modifier = Modifier,
    title: String,
    onBack: () -> Unit
) {
    Column(

        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .background(MaterialTheme.colors.background)
                .fillMaxWidth()
                .height(topBarHeight),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            CustomIconButton(
                modifier = Modifier
                    .padding(start = legacyGeneralPadding),
                painter = painterResource(R.drawable.ic_arrow_left),
                iconSize = 30.dp,
                onClick = { onBack() }
            )

            // The 48dp end padding takes away width on the right, so the centred title is not
            // pushed off centre by the back button alone.
            Text(
                text = title,
                modifier = Modifier
                    .padding(start = 8.dp, end = 48.dp)
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                maxLines = 1,
                style = MaterialTheme.typography.h4.copy(
                    fontSize = 16.sp
                )
            )

        }

        // isTop is true, placing the elevation strip directly below the bar row.
        ElevationLayout(isTop = true)
    }

}

/**
 * Builds the tab pager from uiState.testList, whose keys are tab titles and whose values are the
 * test lists. Keys and values are each turned into lists in the map's own iteration order, so page
 * index i refers to the same entry in both. An empty map draws nothing at all, not even an
 * empty-state view.
 */
@Composable
private fun MidContent(
    uiState: DescTestUiState,
    onEvent: (DescTestUiEvent) -> Unit
) {
    if (uiState.testList.isEmpty()) return

    // The lambda reads the map size each time the pager asks, so the page count follows later
    // changes to testList.
    val pagerState = rememberPagerState(pageCount = { uiState.testList.size })

    // Load performance data whenever a tab whose key contains "Performance" becomes current.
    LaunchedEffect(pagerState.currentPage) {
        // getOrNull returns null for a page index past the end of the keys, and a null key never
        // loads performance data.
        val currentKey = uiState.testList.keys
            .toList()
            .getOrNull(pagerState.currentPage)

        // A case-sensitive substring test: a title "My Performance" matches, "performance" does
        // not. The same test decides the page content below, so the fetch and the performance tab
        // always refer to the same pages.
        if (currentKey?.contains("Performance") == true) {
            onEvent(DescTestUiEvent.LoadPerformanceData)
        }
    }

    // The titles, the pager state and the per-page content lambda are all taken from the same map,
    // so tab i shows page i.
    TestZoneTabLayout(
        modifier = Modifier.padding(
            top = halfGeneralPadding,
            bottom = quarterGeneralPadding
        ),
        tabTitles = uiState.testList.keys.toList(),
        initialPage = 0,
        state = pagerState,
        backgroundColor = getNewBackgroundColor(MaterialTheme.colors)
    ) { index ->
        val key = uiState.testList.keys.toList().getOrNull(index)

        // Performance pages take status, data and both sets of selections from uiState and send
        // their own change events back through onEvent.
        if (key?.contains("Performance") == true) {
            PerformanceTabContent(
                status = uiState.performanceStatus,
                list = uiState.performanceData,
                selectedSections = uiState.pfSelectedSections,
                selectedEvalParams = uiState.pfSelectedEvalParams,
                onEvent = onEvent
            )
        } else {
            // orEmpty turns an index past the end of the values into an empty list, which then
            // shows the empty-state view.
            val testList = uiState.testList.values.toList()
                .getOrNull(index).orEmpty()
            when {
                testList.isEmpty() -> {
                    // The "not found" image comes from the other R class; only the title is a
                    // string resource of this app.
                    EmptyContent(
                        imageRes = com.quararo.smartread.R.drawable.notfound,
                        title = stringResource(R.string.no_test_available_currently)
                    )
                }

                else -> {
                    // Card grid for a non-empty list; isLive decides on each card whether the Info
                    // chip may appear.
                    TabContent(
                        list = testList,
                        isLive = uiState.isLiveTest,
                        onEvent = onEvent
                    )
                }
            }
        }
    }
}

/**
 * A label with a down-arrow icon after it; the icon has no content description, so accessibility
 * services read only the text.
 */
@Composable
internal fun PerformanceTabContentHeader(
    modifier: Modifier = Modifier,
    text:String
){
    Row(
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Text(text = text, style = MaterialTheme.typography.body1, color = MaterialTheme.colors.secondaryTextColor)
        Icon(
            painter = painterResource(id = R.drawable.ic_arrow_down),
            contentDescription = null,
            tint = MaterialTheme.colors.newSecondaryTextColor
        )
    }
}
/**
 * Hosts a LineChart view in Compose. The factory configures the view once; update refills it from
 * data each time it runs. update reads viewWidth, so once onGloballyPositioned records a new
 * container width the chart is filled again with that width.
 */
@Composable
fun LineChartGraph(modifier: Modifier = Modifier, data: List<GraphAxis>, position: Int) {
    val context = LocalContext.current
    // Starts at 0 until the Box is first laid out, so the first fill can pass a width of 0.
    val viewWidth = remember { mutableFloatStateOf(0f) }
    // Both colours are read during composition but used only in the factory, which runs once, so a
    // later theme change does not recolour an existing chart.
    val onBackground = MaterialTheme.colors.onBackground.toArgb().run { this }
    val primaryText = MaterialTheme.colors.primaryTextColor.toArgb().run { this }

    Box(modifier =modifier
        .fillMaxSize()
        .onGloballyPositioned { viewWidth.floatValue = it.size.width.toFloat() },
        contentAlignment = Alignment.Center) {
        AndroidView(
            factory = { ctx ->
                LineChart(ctx).apply {
                    // MATCH_PARENT in both directions fills the AndroidView, whose own height
                    // comes from wrapContentHeight.
                    this.layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT
                    )

                    /**      Hide the color indicator **/
                    this.legend.isEnabled = false

                    /**     Disable the right y-axis and show only the left axis **/
                    this.axisRight.isEnabled = false
                    // X labels are turned off because x values are only list indices; the readable
                    // names go to the marker in fillLineChartWithData.
                    this.xAxis.apply {
                        this.position = XAxis.XAxisPosition.BOTTOM
                        gridColor = Color.Transparent.toArgb()
                        axisLineColor = onBackground
                        textColor = primaryText
                        // Labels are off in the next line, so this clipping setting has nothing to
                        // act on.
                        setAvoidFirstLastClipping(false)
                        this.setDrawLabels(false)}

                    /**   Show only the left y-axis labels on the outside of the chart **/
                    this.axisLeft.apply {
                        // The axis line uses onBackground and the labels use the primary text
                        // colour, both read when the chart was created.
                        axisLineColor = onBackground
                        gridColor = Color.Transparent.toArgb()
                        textColor = primaryText
                        this.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
                    }


                    /**     Hide description, legend and grid background; enable touch, scaling, zoom and drag **/
                    this.description.isEnabled = false
                    this.legend.isEnabled = false
                    this.setDrawGridBackground(false)
                    // Touch must be on for the scaling, pinch and drag settings after it to
                    // respond.
                    setTouchEnabled(true)
                    setScaleEnabled(true)
                    // With pinch zoom on, both axes scale together rather than each on its own.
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
/**
 * Makes a one-sentence summary from a score series. Fewer than three scores return a fixed
 * message. Otherwise the mean sets a label from fixed bands, and the direction of change sets a
 * second clause; two Boolean flags choose whether they are joined with "And" or "But".
 */
fun getPerformanceSuggestion(scores: List<Float>): AnnotatedString {

    // Two scores or fewer, an empty list included, return here, so average() below never runs on
    // an empty list.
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
    // The loop below adds each consecutive difference, which always sums to the last score minus
    // the first. For [50, 60, 55] it is 10 + (-5) = 5, the same as 55 - 50.
    var previousMark = scores[0]

    // Scores in the middle affect only the mean, never the trend: [50, 10, 51] still counts as
    // improving.
    for (i in 1 until scores.size) {
        val currentMark = scores[i]
        sumOfDifferences += (currentMark - previousMark)
        previousMark = currentMark
    }

    /**Determine the performance based on average marks**/
    val averagePerformance = when {
        // Bands are checked from the top down, so each score falls into the first band it reaches:
        // a mean of 85 skips 90 and stops at 80, "Very Good". The Boolean marks the three top
        // bands as good.
        averageMarks >= 90.0 -> "Excellent" to true
        averageMarks >= 80.0 -> "Very Good" to true
        averageMarks >= 70.0 -> "Good" to true
        // 60 and above but below 70 is "Average", the highest band whose flag is false.
        averageMarks >= 60.0 -> "Average" to false
        averageMarks >= 50.0 -> "Below Average" to false
        averageMarks >= 40.0 -> "Poor" to false
        else -> "Very Poor" to false
    }

    /**Analyze the sum of differences**/
    val changeInPerformance = when {
        // Strictly positive means improving; zero gives the "consistent" clause, which is also
        // flagged true.
        sumOfDifferences > 0 -> "You're improving, keep up the great work!" to true
        sumOfDifferences < 0 -> "Your performance is decreasing, focus on weak areas." to false
        else -> "You're consistent, but there's room for improvement." to true
    }

    /**Return the result**/
    return buildAnnotatedString {
        append("Your overall performance is")
        // The label is bold and brings its own leading space and full stop, for example " Below
        // Average.".
        withStyle(style = SpanStyle(fontWeight = FontWeight.ExtraBold)) {
            append(" ${averagePerformance.first}.")
        }

        // Equal flags join with "And", unequal with "But". For [50, 60, 55]: mean 55 is "Below
        // Average" (false) and the trend of +5 is improving (true), so the text reads "Your
        // overall performance is Below Average. But You're improving, keep up the great work!".
        if (averagePerformance.second == changeInPerformance.second) {
            append(" And ")
        } else {
            append(" But ")
        }

        // The clause text is appended as written, so it starts with a capital letter after the
        // join word.
        append(changeInPerformance.first)
    }
}

/**
 * Fills the chart with one point for each GraphAxis: x is the list index and y is the item's y. It
 * sets the line style, replaces the chart's data, attaches a new GraphMarker and redraws. It runs
 * from every update pass of the AndroidView, so each pass replaces the earlier data and marker.
 */
private fun fillLineChartWithData(
    context: Context,
    chart: LineChart,
    data: List<GraphAxis>,
    viewWidth: Float,
    position: Int
) {
    // BarEntry is passed where the line data set expects its entries; only the x and y given here
    // are used.
    val lineDataSetList = mutableListOf<BarEntry>()
    data.forEachIndexed { index, item ->
        lineDataSetList.add(BarEntry(index.toFloat(), item.y))
    }

    // Built from a copy of the list, with an empty label at first.
    val dataSet = LineDataSet(lineDataSetList.toList(), "")
    dataSet.valueTextColor = Color.Gray.toArgb()
    // Replaced below by DarkGray, which is the highlight colour that stays.
    dataSet.highLightColor = Color.Gray.toArgb()
    dataSet.lineWidth = 1f
    dataSet.circleRadius = 4f
    dataSet.circleHoleRadius = 5f
    dataSet.setDrawFilled(true)
    // The area under the line is filled with a drawable from this app's resources, since drawing
    // the fill is turned on in the line above.
    dataSet.fillDrawable = ContextCompat.getDrawable(
        context, R.drawable.shape_line_chart_gradient_sd
    )
    // The line, the circle and the circle hole all use the same red colour.
    dataSet.color = colorThemeRed.toArgb()
    dataSet.setCircleColor(colorThemeRed.toArgb())
    dataSet.setCircleHoleColor(colorThemeRed.toArgb())
    dataSet.highLightColor = Color.DarkGray.toArgb()
    dataSet.valueTextSize = 10f
    // Sets the label that the data set was built with as empty; the legend is turned off in the
    // chart setup.
    dataSet.label = "Sec"

    val lineData = LineData(dataSet)
    chart.data = lineData

    // The names are in the same order as the entries, so name i belongs to the point at x = i.
    val xAxisName = data.map { it.name }

    // A new marker is made on every fill, with the current position, the names and the measured
    // width.
    val marker = GraphMarker(context, position, xAxisName, viewWidth)
    chart.marker = marker

    chart.setFitsSystemWindows(false)
    // Asks the view to redraw with the data and marker just set.
    chart.invalidate()
}


/**
 * Shows the test cards in a vertical grid: one column on phones and two on tablets, per
 * isTablet(), with 100dp of bottom padding so the last card can scroll up past the screen bottom.
 */
@Composable
private fun TabContent(
    modifier: Modifier = Modifier,
    list: List<DescriptiveTestListItem>,
    isLive: Boolean,
    onEvent: (DescTestUiEvent) -> Unit
) {

    // Remembered per TabContent, so each page of the pager keeps its own scroll position while it
    // stays composed.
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
        // Items are created by index, and each item content receives the whole list plus its own
        // position.
        items(list.size) { item ->
            TabContentItemContent(list, isLive, onEvent)(this, item)
        }
    }
}

/**
 * One test card. The name is split on commas: the first part is a small subtitle and the last part
 * is the title. "Mock 3, Email Writing" gives "Mock 3" and " Email Writing" with its leading space
 * kept; a name with no comma shows the whole name on both lines.
 */
@Composable
fun TestListItem(
    item: DescriptiveTestListItem,
    isLiveTest: Boolean,
    onEvent: (DescTestUiEvent) -> Unit
) {

    // Opens the schedule dropdown; only the Info chip sets it to true, and the menu's dismiss
    // callback sets it back to false.
    var expandTime by remember {
        mutableStateOf(false)
    }

    // The shadow comes from customShadow and the Surface elevation is 0, so only one shadow is
    // drawn.
    val containerModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = halfGeneralPadding)
        .customShadow()
    Surface(
        modifier = containerModifier,
        shape = MaterialTheme.shapes.medium,
        color = MaterialTheme.colors.colorBackground,
        elevation = 0.dp
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = item.name.split(",").first(),
                    modifier = Modifier
                        .padding(horizontal = halfGeneralPadding)
                        .padding(top = quarterGeneralPadding),
                    color = MaterialTheme.colors.secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )
            }
            Row(
                modifier = Modifier.padding(horizontal = halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding)
            ) {
                // weight(1f) lets the title take all space the Info chip leaves free.
                Text(
                    text = item.name.split(",").last(),
                    modifier = Modifier
                        .weight(1f)
                        .padding(vertical = 4.dp),
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
                Column {
                    // The chip appears only for live tests that are not yet submitted, so only
                    // those cards can open the dropdown.
                    if (item.status != DescTestStatus.SUBMIT && isLiveTest) {
                        Row(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.roundedCorner)
                                .background(colorBlue)
                                .clickable {
                                    // Only opens the menu; DropdownMenuContent fills it from the
                                    // same item.
                                    expandTime = true
                                }
                                .padding(horizontal = 8.dp, vertical = 4.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.spacedBy(2.dp)
                        ) {
                            Icon(
                                painter = painterResource(id = R.drawable.info_borderless_svgrepo_com),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(12.dp)
                                    .clip(RoundedCornerShape(50))
                                    .border(1.dp, Color.White, RoundedCornerShape(50))
                                    .padding(2.dp),
                                tint = Color.White
                            )
                            Text(
                                text = "Info",
                                color = Color.White,
                                fontSize = scaledSp(12),
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                    }
                    // Always composed but draws nothing while expandTime is false.
                    DropdownMenu(
                        expanded = expandTime,
                        onDismissRequest = {
                            expandTime = false
                        }
                    ) {
                        DropdownMenuContent(item)
                    }
                }
            }
            // The item's noOfQues, totalMarks, totalTime and results fill the container's
            // totalAnswered, markAwarded, totalTimeTaken and sectionResult, along with the status.
            CardDetailedContainer(
                modifier = Modifier.padding(vertical = halfGeneralPadding),
                status = item.status,
                totalAnswered = item.noOfQues,
                markAwarded = item.totalMarks,
                totalTimeTaken = item.totalTime,
                sectionResult = item.results
            )
            // The card's action row, sending every tap through the same onEvent.
            DescriptiveTestZone(
                modifier = Modifier
                    .padding(horizontal = halfGeneralPadding)
                    .padding(bottom = halfGeneralPadding),
                item = item,
                function = onEvent
            )
        }
    }
}

/**
 * Content of the Info dropdown: one "label : value" row for each of two entries from the item.
 */
@Composable
fun DropdownMenuContent(
    item: DescriptiveTestListItem
) {
    // The live test's window: start time, then end time.
    Column(
        modifier = Modifier.padding(generalPadding),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        // Index 0 and then 1 are passed to testListItemGetValues, and each returned pair is
        // destructured into a label and a value.
        repeat(2) { index ->
            val (label, value) = testListItemGetValues(item, index)
            Row(
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label gets " :" added after it, giving for example "Start : 10:00".
                Text(text = "$label :", style = MaterialTheme.typography.h6)
                Text(text = value, style = MaterialTheme.typography.body1)
            }
        }
    }
}

// A composable row item for a test card, with either a drawable icon or an
// image loaded from a URL, followed by a one-line label, and a helper that
// maps a card kind to its icon resource and label.

@Composable
internal fun CardDetailedContainerItem(
    scope: RowScope,
    text: String,
    @DrawableRes iconRes: Int? = null,
    imageUrl: String = "",
) {
    // RowScope is passed in so this item can take weight(1f) in the caller's row; several items in
    // one row then share its width equally.
    Row(
        modifier = with(scope) { Modifier.weight(1f) },
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-null iconRes wins, and imageUrl is ignored; with no icon, the URL is loaded even
        // if it is the default empty one.
        if (iconRes != null) {
            Icon(
                painter = painterResource(id = iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = MaterialTheme.colors.newSecondaryTextColor
            )
        } else {
            ImageFromUrl(
                imageUrl = imageUrl,
                size = 24.dp,
                shape = RoundedCornerShape(1.dp),
                scale = ContentScale.FillWidth,
                backgroundColor = Color.Unspecified
            )
        }

        // One line only; a long label is cut off, not wrapped.
        Text(
            text = text,
            color = MaterialTheme.colors.newSecondaryTextColor,
            style = MaterialTheme.typography.body2,
            maxLines = 1
        )
    }
}

internal fun getCardItem(
    questions: Int,
    marks: Double,
    completionPeriod: Long,
    type: Int,
): Pair<Int, String> = when (type) {
    0 -> {
        com.quararo.smartread.R.drawable.question_mark_circled_svgrepo_com to "$questions Ques"
    }

    1 -> {
        // marks is a Double and prints as such, so 10 marks shows as "10.0 Marks" and 7.5 as "7.5
        // Marks".
        com.quararo.smartread.R.drawable.tick_circle_svgrepo_com to "$marks Marks"
    }

    2 -> {
        // The label is whatever roundToMinutes returns for the value, with " Mins" added.
        smk.smartkeeda.ui.R.drawable.ic_clock to "${completionPeriod.roundToMinutes()} Mins"
    }

    3 -> {
        // Ignores every argument and always returns "English".
        smk.smartkeeda.R.drawable.baseline_language_24 to "English"
    }

    else -> TODO()
}

// Action row of one descriptive test card: the status-dependent buttons,
// the PDF download or view area and the retake buttons.
@Composable
private fun DescriptiveTestZone(
    modifier: Modifier = Modifier,
    item: DescriptiveTestListItem,
    function: (DescTestUiEvent) -> Unit
) {

    // The PDF directory and its file check are computed again on each recomposition, so a file
    // that appears later flips pdfAvailable.
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val pdfRoot = getRootDirPathDescriptive(context)
    val pdfAvailable = isPdfFileAvailable(pdfRoot,item.name)
    // Not keyed, so the value is kept across recompositions and never reset here. It is handed to
    // downloadPdfTest and read by the progress bar.
    val pdfProgress = remember { mutableFloatStateOf(0f) }
    // Keyed on pdfAvailable, so a change in file availability makes a new state with Downloaded or
    // NotDownloaded, replacing whatever the last download set.
    val pdfStatus: MutableState<PdfStatus> = remember(pdfAvailable) {
        mutableStateOf(if (pdfAvailable) PdfStatus.Downloaded else PdfStatus.NotDownloaded)
    }

    Row(
        modifier = modifier.fillMaxWidth()
    ) {
        // One layout per status: a single button for BUY, COMING_SOON, ENDED, START and PAUSE, and
        // a grouped segment row for SUBMIT.
        when (item.status) {
            // Sends BuyNow, which opens the buy sheet in the stateful screen.
            DescTestStatus.BUY -> DescriptiveTestZoneButtonContainer(
                textColor = item.status.color,
                text = stringResource(id = R.string.buy_now),
                onClick = { function(DescTestUiEvent.BuyNow) }
            )

            // No onClick, so clickableSingle is disabled and the start time is shown as a label
            // only.
            DescTestStatus.COMING_SOON -> DescriptiveTestZoneButtonContainer(
                textColor = item.status.color,
                text = "Starts at ${item.startTime()}"
            )

            // Also has no onClick; the weight makes it take the row's free width.
            DescTestStatus.ENDED -> DescriptiveTestZoneButtonContainer(
                modifier = Modifier.weight(1f),
                textColor = item.status.color,
                text = stringResource(id = R.string.ended)
            )

            // startClick is an extension on the event callback, called with the whole item.
            DescTestStatus.START -> DescriptiveTestZoneButtonContainer(
                textColor = item.status.color,
                text = "Start",
                onClick = { function.startClick(item) }
            )

            // A paused test shows "Continue" and goes through pauseClick with the item.
            DescTestStatus.PAUSE -> DescriptiveTestZoneButtonContainer(
                textColor = item.status.color,
                text = "Continue",
                onClick = { function.pauseClick(item) }
            )

            // Submitted tests get one rounded row with a light tint of the status colour: the PDF
            // segment on the left if a PDF URL exists, Analytics in the middle, and a retake
            // segment on the right when allowed.
            DescTestStatus.SUBMIT -> {
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(20f))
                        .background(color = item.status.color.copy(alpha = .065f)),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    if (item.pdfUrl.isNotEmpty()) {
                        // Animates on pdfStatus: the new state slides in from below its full
                        // height while the old one slides out upward.
                        AnimatedContent(
                            modifier = Modifier.weight(1f),
                            targetState = pdfStatus.value,
                            transitionSpec = {
                                slideInVertically { it } togetherWith slideOutVertically { -it }
                            }
                        ) { status ->
                            when (status) {
                                // Sends the test name and the root directory; the stateful screen
                                // joins them into the file path.
                                PdfStatus.Downloaded -> DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.view_pdf),
                                    shape = RoundedCornerShape(
                                        topStart = 20f,
                                        bottomStart = 20f
                                    ),
                                    onClick = {
                                        function(DescTestUiEvent.ViewPdf(item.name, pdfRoot))
                                    }
                                )

                                // No onClick, so taps do nothing while downloading; the progress
                                // bar is drawn over the bottom of the label.
                                PdfStatus.Downloading -> {
                                    Box {
                                        DescriptiveTestZoneButtonContainer(
                                            modifier = Modifier,
                                            textColor = item.status.color,
                                            text = stringResource(id = R.string.downloading),
                                            shape = RoundedCornerShape(
                                                topStart = 20f,
                                                bottomStart = 20f
                                            )
                                        )

                                        // Reads pdfProgress on each composition, so each progress
                                        // update from downloadPdfTest redraws the bar.
                                        LinearProgressIndicator(
                                            progress = pdfProgress.floatValue,
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .align(Alignment.BottomCenter),
                                            color = item.status.color,
                                            backgroundColor = item.status.color.copy(alpha = .4f),
                                            strokeCap = StrokeCap.Round,
                                        )
                                    }
                                }

                                // Starts the download in this composable's coroutine scope and
                                // shares the status and progress states, so the callbacks update
                                // this segment.
                                PdfStatus.NotDownloaded -> DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.download_pdf),
                                    shape = RoundedCornerShape(
                                        topStart = 20f,
                                        bottomStart = 20f
                                    ),
                                    onClick = {
                                        downloadPdfTest(
                                            scope,
                                            pdfStatus,
                                            context,
                                            item,
                                            pdfRoot,
                                            pdfProgress,
                                            function
                                        )
                                    }
                                )
                            }
                        }
                    }

                    // Square corners because it sits between the two end segments; the outer row's
                    // rounded clip still rounds the row's own edges when it is first or last.
                    DescriptiveTestZoneButtonContainer(
                        modifier = Modifier.weight(1f),
                        textColor = item.status.color,
                        text = stringResource(id = R.string.analytics),
                        shape = RectangleShape,
                        onClick = { function.analyticsClick(item) }
                    )

                    // Retake buttons appear only when a re-attempt is allowed, and which one
                    // depends on retakeStatus, not status. All of them use the colour of the main
                    // status, SUBMIT.
                    if (item.isReattemptAvailable) {
                        when (item.retakeStatus) {
                            DescTestStatus.BUY -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.buy_retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function(DescTestUiEvent.BuyNow) }
                                )
                            }

                            // A retake that is coming soon shows no segment, so Analytics becomes
                            // the right-hand end.
                            DescTestStatus.COMING_SOON -> {}
                            DescTestStatus.START -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakeStartClick(item) }
                                )
                            }

                            DescTestStatus.PAUSE -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.btn_continue_retake),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakePauseClick(item) }
                                )
                            }

                            DescTestStatus.SUBMIT -> {
                                DescriptiveTestZoneButtonContainer(
                                    modifier = Modifier.weight(1f),
                                    textColor = item.status.color,
                                    text = stringResource(id = R.string.retake_analysis),
                                    shape = RoundedCornerShape(
                                        topEnd = 20f,
                                        bottomEnd = 20f
                                    ),
                                    onClick = { function.retakeSubmitClick(item) }
                                )
                            }

                            // An ended retake also shows no segment.
                            DescTestStatus.ENDED -> {}
                        }
                    }
                }
            }
        }
    }
}

/**
 * Downloads one test's PDF into pdfFilePath in a coroutine on the given scope and drives the
 * card's status and progress states from downloadPdf's callbacks. On success it sends ViewPdf at
 * once, so a finished download opens the file without another tap.
 */
private fun downloadPdfTest(
    scope: CoroutineScope,
    pdfDownloadStatus: MutableState<PdfStatus>,
    context: Context,
    pdf: DescriptiveTestListItem,
    pdfFilePath: String,
    pdfDownloadProgress: MutableFloatState,
    onClickEvent: (DescTestUiEvent) -> Unit
) {
    // The scope comes from rememberCoroutineScope, so the launch is cancelled when the card leaves
    // composition.
    scope.launch {
        // Set before the download call, so the segment switches to its "Downloading" state right
        // away.
        pdfDownloadStatus.value = PdfStatus.Downloading
        downloadPdf(
            context = context,
            fileName = pdf.name,
            url = pdf.pdfUrl,
            userId = "",
            path = pdfFilePath,
            onProgressUpdate = { progress ->
                // Update the progress indicator
                pdfDownloadProgress.floatValue = progress
            },
            onError = { errorMessage ->
                // Handle the download failure
                pdfDownloadStatus.value = PdfStatus.NotDownloaded
                context.toast(errorMessage)
            },
            onDownloadCompleted = { message ->
                // Handle the download success
                pdfDownloadStatus.value = PdfStatus.Downloaded
                onClickEvent.invoke(DescTestUiEvent.ViewPdf(pdf.name, pdfFilePath))
            },
        )
    }
}

/**
 * A centred one-line text button. The background defaults to the text colour at 6.5% alpha. Clicks
 * are enabled only when onClick is not null, and the font shrinks until the text fits on one line.
 */
@Composable
private fun DescriptiveTestZoneButtonContainer(
    modifier: Modifier = Modifier,
    textColor: Color,
    backgroundColor: Color = textColor.copy(alpha = 0.065f),
    text: String,
    shape: Shape = RoundedCornerShape(20f),
    onClick: (() -> Unit)? = null,
) {
    // Remembered per button and never raised again, so once the text has shrunk it stays smaller
    // for as long as this button stays composed.
    val fontSize = remember { mutableIntStateOf(14) }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clip(shape = shape)
            .background(color = backgroundColor, shape = shape),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // The text's clip always rounds only the end corners, whatever shape the container uses,
        // and that clip sets the shape of the click area.
        Text(
            text = text,
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(
                    topEnd = 20f,
                    bottomEnd = 20f
                ))
                .clickableSingle(enabled = onClick != null, onClick = { onClick?.invoke() })
                .padding(halfGeneralPadding),
            color = textColor,
            fontSize = fontSize.intValue.sp,
            textAlign = TextAlign.Center,
            maxLines = 1,
            onTextLayout = { textLayoutResult ->
                // Shrink the font until the text fits on a single line
                if (textLayoutResult.hasVisualOverflow) {
                    // Each overflowing layout lowers the size by 2sp and causes a new layout: 14
                    // becomes 12, then 10, until the text no longer overflows.
                    fontSize.intValue = fontSize.intValue - 2
                }
            },
            style = MaterialTheme.typography.body1
        )
    }
}

/**
 * Preview with a default DescTestUiState; onEvent ignores every event, so the LoadData sent on
 * first composition does nothing.
 */
@ThemePreviews
@Composable
fun DescriptiveTestScreenPreview() {
    SmartKeedaTheme {
        DescriptiveTestScreen(
            uiState = DescTestUiState(),
            onEvent = {}
        )
    }
}

/**
 * Preview of the performance tab in its success status; the parameters it does not pass, such as
 * the selected sections and evaluation parameters, use their default values.
 */
@ThemePreviews
@Composable
private fun PerformanceTabContentPreview() {
    SmartKeedaTheme {
        // With no data, so the preview shows the empty performance state.
        PerformanceTabContent(
            status = Status.Success,
            list = emptyList(),
            onEvent = { _ -> }
        )
    }
}

/** Demo performance data for six tests. */
fun demoDescPerformanceData(): List<DescTestPerformance> = listOf(
    DescTestPerformance(testName = "Test 1", sections = listOf(
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Precis Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 2", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 7.5, 10.0)
        )),
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 6.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 3", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 8.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 7.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 9.05, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 4", sections = listOf(
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
        DescSectionPerformance("", "Precis Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 2.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 5", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 7.5, 10.0)
        )),
        DescSectionPerformance("", "Email Writing", listOf(
            DescEvaluationParameters("Format", 3.5, 10.0),
            DescEvaluationParameters("Content", 1.5, 10.0),
            DescEvaluationParameters("Language", 6.5, 10.0)
        )),
    )),
    DescTestPerformance(testName = "Test 6", sections = listOf(
        DescSectionPerformance("", "Report Writing", listOf(
            DescEvaluationParameters("Format", 2.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 8.5, 10.0)
        )),
        DescSectionPerformance("", "Situation Analysis", listOf(
            DescEvaluationParameters("Format", 7.5, 10.0),
            DescEvaluationParameters("Content", 7.5, 10.0),
            DescEvaluationParameters("Language", 9.05, 10.0)
        )),
    )),
)
