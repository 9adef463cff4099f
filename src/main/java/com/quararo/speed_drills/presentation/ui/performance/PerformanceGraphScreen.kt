/*
 * Shows a performance analysis screen: a top bar, a chapter picker, and per-chapter sections with
 * a topic table or a strength table, speed and accuracy line charts, and a time-spent table.
 * PerformanceGraphScreen collects performanceGraphUiState from HomeViewModel, starts the first
 * load while the status is Idle, and passes the state down to MainContent. Picking a chapter calls
 * viewModel.fetchGraph, and the graph status from getGraphStatus then drives an inner cross-fade
 * between a loading placeholder and the charts. Line, bar and pie charts are MPAndroidChart views
 * inside AndroidView; their update blocks build fresh data sets and redraw on each run. Rows of
 * the strength table share one SnapshotStateMap of column widths so their columns line up.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.compose.runtime.LaunchedEffect
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.tween
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.unit.dp
import com.quararo.speed_drills.domain.entities.Chapter
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.generalPadding
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.quararo.speed_drills.domain.entities.ChapterPerformance
import com.quararo.speed_drills.domain.entities.PerformanceGraph
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.strengthHeaderBorderColor
import smk.smartkeeda.ui.theme.strengthHeaderColor
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.graphicsLayer
import smk.smartkeeda.ui.theme.colorThemeRed
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.BoxWithConstraints
import smk.smartkeeda.ui.theme.quizCardGradientColor
import android.content.Context
import android.widget.LinearLayout
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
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
import androidx.compose.foundation.horizontalScroll
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.layout.layout
import smk.smartkeeda.ui.component.ScrollBar
import smk.smartkeeda.ui.component.ScrollDirection
import smk.smartkeeda.ui.theme.StrengthHeaderColor
import androidx.compose.ui.graphics.toArgb
import com.github.mikephil.charting.charts.PieChart
import smk.smartkeeda.ui.theme.GeneralPadding
import smk.smartkeeda.ui.theme.HalfGeneralPadding
import smk.smartkeeda.ui.theme.PrimaryTextColor
import smk.smartkeeda.ui.theme.SecondaryTextColor
import smk.smartkeeda.ui.theme.StrengthHeaderBorderColor
import android.graphics.Typeface
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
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

// Entry screen: collects the performance graph state, starts loading it while idle,
// and shows the cross-fading main content with chapter selection and back navigation.
@Composable
fun PerformanceGraphScreen(
    appState: SpeedDrillsAppState,
    viewModel: HomeViewModel,
    args: PerformanceGraphArgs,
) {

    // Each read of .value below subscribes the composition to this state, so any new ui state
    // recomposes the screen; collection runs only while the lifecycle is at least STARTED.
    val uiStateDelegate = viewModel.performanceGraphUiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the block runs once each time the screen enters composition. The Idle
    // check means a state that has already started loading, loaded or failed is not requested
    // again here, and recovering from a failure is left to the retry action below.
    LaunchedEffect(Unit) {
        if (uiStateDelegate.value.status == Status.Idle) {
            viewModel.initPerformanceGraph(args)
        }
    }

    // The linear gradient from gradientBackgroundColor sits behind everything, including the area
    // under the status bar, because the padding for the status bar is applied only to the inner
    // layout.
    Box(
        modifier = Modifier
            .background(
                brush = Brush.linearGradient(
                    gradientBackgroundColor
                ),
            ),
        contentAlignment = Alignment.TopStart
    ) {

        // Gets the overall screen status and a retry action that repeats the same
        // initPerformanceGraph(args) call as the first load; the main content is passed as its
        // trailing slot.
        CrossFadeLayout(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding(),
            status = uiStateDelegate.value.status,
            onRetryClick = {
                viewModel.initPerformanceGraph(args)
            }) {

            // fetchGraph is passed as a method reference, so picking a chapter and retrying a
            // failed graph both end in the same view model call.
            MainContent(
                uiStateDelegate.value,
                viewModel::fetchGraph,
                { appState.navigateUp() }
            )
        }
    }
}


/**
 * Lays out the top bar and then a vertically scrolling column. The chapter picker is placed
 * outside the inner CrossFadeLayout so it stays usable while a graph loads or after it fails.
 */
@Composable
private fun MainContent(
    uiState: PerformanceGraphUiState,
    onChapterSelected: (Chapter) -> Unit,
    onBack: () -> Unit
) {
    val scrollState = rememberScrollState()
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Top bar with the category title
        GeneralTopBar(
            title = uiState.category.title,
            onBack = { onBack() }
        )
        // Main content
        Column(
            modifier = Modifier
                .verticalScroll(scrollState)
                .padding(bottom = generalPadding),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The picker reads the selection from the ui state and does not hold it itself, so the
            // label changes only after the view model publishes a new selectedChapter.
            OptionSelectionLayout(
                selectedChapter = uiState.selectedChapter,
                availableChapter = uiState.availableChapter,
                updateData = onChapterSelected
            )
            // The 600.dp minimum height gives the graph area a fixed lower bound in the scroll
            // column while it switches between loading, error and content. This status comes from
            // getGraphStatus and is separate from the screen status, and retry fetches the chapter
            // that is selected now.
            CrossFadeLayout(
                modifier = Modifier.heightIn(min = 600.dp),
                status = uiState.getGraphStatus(),
                onRetryClick = {
                    onChapterSelected(uiState.selectedChapter)
                },
                progressContent = {
                    LoadingGraphLayout()
                },
            ) {
                // The chapter is read once here so that it can serve as the AnimatedContent
                // target.
                val selectedChapter = uiState.selectedChapter
                // A change of selectedChapter fades the old content out and the new content in
                // over 200 ms. The chapter passed to the lambda belongs to each copy, so the
                // outgoing and incoming copies each choose their sections by their own chapter,
                // while graph, weaknessAndStrength and timeDistribution are read from the current
                // state.
                AnimatedContent(
                    targetState = selectedChapter,
                    transitionSpec = {
                        fadeIn(animationSpec = tween(200)).togetherWith(
                            fadeOut(animationSpec = tween(200))
                        )
                    }
                ) { chapter ->
                    Column {
                        // The Column's own ColumnScope is passed on because
                        // ChapterPerformanceLayout calls AnimatedVisibility, which is a
                        // ColumnScope extension, through it.
                        ChapterPerformanceLayout(
                            this,
                            uiState.graph,
                            uiState.weaknessAndStrength,
                            uiState.timeDistribution,
                            chapter
                        )
                    }
                }
            }
        }
    }
}


/**
 * Placeholder shown while the graph status is loading. It uses the same titles as the two
 * line-chart sections, and because each GraphLayout gets Status.Loading, it draws an empty 4:3 box
 * and never calls its content.
 */
@Composable
fun LoadingGraphLayout() {
    Column(
        Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.Start
    ) {
        GraphLayout(text = "Average Speed", content = {
        }, status = Status.Loading)
        GraphLayout(text = "Accuracy", content = {
        }, status = Status.Loading)
    }
}


/**
 * Shown in place of a line chart when that series list is empty. The caller supplies the modifier,
 * which carries the 4:3 aspect ratio, so the message takes the same space as a chart.
 */
@Composable
private fun EmptyGraph(modifier: Modifier = Modifier) {
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // Color(r, g, b, a) with alpha 255, so the text color is fully opaque.
        Text(text = "Attempt atleast 5 Drills to see analysis",
                color = Color(255, 109, 0, 255), style =  MaterialTheme.typography.h4)
    }
}

/**
 * Chooses sections by chapter id. The id "0", the "All Chapters" entry used in the preview, shows
 * the strength table for every chapter and the time-spent table. Any other id shows the single
 * topic row for that chapter. The speed and accuracy charts appear in both cases.
 */
@Composable
private fun ChapterPerformanceLayout(
    scope: ColumnScope,
    graphs: PerformanceGraph,
    weaknessAndStrength: List<ChapterPerformance>,
    timeDistribution: Map<String, Float>,
    chapter: Chapter
) {
    // Any id other than "0" is treated as a single chapter.
    if (chapter.id != "0") {
        // If no entry has this id, the result is null, and TopicAnalysis then shows dashes and
        // gray colors in place of values.
        val chapterWiseData = weaknessAndStrength.firstOrNull { it.id == chapter.id }
        GraphLayout(text = "Topic Analysis", status = Status.Success) {
            TopicAnalysis(chapterWiseData)
        }
    } else {
        // Gets the whole list. StrengthAndWeaknessUi sorts it itself.
        GraphLayout(
            Modifier,
            stringResource(id = com.quararo.speed_drills.R.string.strength_and_weakness),
            status = Status.Success) {
            StrengthAndWeaknessUi(list = weaknessAndStrength)
        }
    }
    // Status is fixed to Success here, because the enclosing CrossFadeLayout already handles the
    // loading and error states of the graph.
    GraphLayout( text = "Average Speed", status = Status.Success) {
        // An empty series shows the EmptyGraph message, so LineChartGraph is only reached with at
        // least one point.
        if (graphs.speed.isNotEmpty()) {
            // The last argument, 0, is passed on to GraphMarker as its position. The accuracy
            // chart below passes 1.
            LineChartGraph(
                Modifier
                    .fillMaxSize()
                    .aspectRatio(4f / 3f),
                graphs.speed, 0
            )
        } else {
            EmptyGraph(Modifier.aspectRatio(4f / 3f))
        }
    }
    // This section has the same layout as the speed section, but the data comes from
    // graphs.accuracy.
    GraphLayout( text = "Accuracy", status = Status.Success) {
        if (graphs.accuracy.isNotEmpty()) {
            LineChartGraph(
                Modifier
                    .aspectRatio(4f / 3f),
                graphs.accuracy,
                1
            )
        } else {
            EmptyGraph(Modifier.aspectRatio(4f / 3f))
        }
    }
    // Visible only when the id is "0". Going from the all-chapters view to a single chapter fades
    // this section out and does not remove it at once.
    scope.AnimatedVisibility(
        visible = chapter.id == "0",
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // The state starts invisible with a target of visible, so the inner AnimatedVisibility
        // plays its enter animation when it is first composed. remember keeps that state across
        // recompositions, so the animation runs only once.
        val animationState = remember { MutableTransitionState(false).apply { targetState = true } }
        Column(
            Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            GraphLayout(
                text = stringResource(id = com.quararo.speed_drills.R.string.time_spent_across_chapter),
                status = Status.Success,
            ) {
                // The visibleState form is used so that visibility follows animationState and not
                // a boolean parameter.
                AnimatedVisibility(visibleState = animationState) { TimeSpentUi(timeDistribution) }
            }

        }
    }
}


// The TopicAnalysis composable: a column with a header row of
// labels and a data row showing accuracy, topic strength and attempts.

@Composable
private fun TopicAnalysis(performance: ChapterPerformance?) {
    // Performance may be null. Every value below then falls back to a dash string or Color.Gray,
    // so the row still renders. The header and the data row each give three cells weight(1f), so
    // the labels sit above their values.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(horizontal = halfGeneralPadding)
            .padding(top = halfGeneralPadding + quarterGeneralPadding, bottom = halfGeneralPadding),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start
    ) {
        // The header background fades from strengthHeaderColor to white at 70 % alpha and is drawn
        // in the theme's large shape.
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

        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The text comes from displayAccuracy() on the entity, and "- -" is used when there is
            // no performance.
            Text(
                text = (performance?.displayAccuracy() ?: "- -"),
                modifier = Modifier.weight(1f),
                color = secondaryTextColor,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.caption
            )
            Box(
                modifier = Modifier.weight(1f),
                contentAlignment = Alignment.Center
            ) {
                // A pill whose border is the strength color, filled with a gradient of that color
                // from 20 % to 10 % alpha. Every part falls back to gray when performance or
                // topicStrength is null.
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

            // The number of attempted questions is converted with toString(), so it shows without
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


// Time-spent section: a gradient header card with the chapter and percentage
// headings, followed by one row per chapter showing its share of time.
@Composable
fun TimeSpentUi(data: Map<String, Float>) {
    // The header and every row split their width 5:2 between the name and the percentage, so the
    // two columns line up. The table has no data of its own and shows whatever map it is given.
    Column(
        modifier = Modifier.padding(
            horizontal = halfGeneralPadding,
            vertical = halfGeneralPadding + quarterGeneralPadding
        ),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // The header background fades from a light blue at 80 % alpha to white at 70 % alpha.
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
            // Rows follow the map's iteration order, because nothing here sorts them. An empty map
            // leaves only the header.
            data.forEach { (chapterName, percentage) ->
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        modifier = Modifier.weight(5f),
                        text = chapterName,
                        style = MaterialTheme.typography.body1,
                        color = secondaryTextColor
                    )
                    // The "%.2f" pattern rounds to two decimals in the default locale, so 33.3333f
                    // becomes "33.33 %" and some locales use a comma as the separator. The value
                    // is shown as it arrives and is not multiplied by 100.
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


// A tappable chapter header with a rotating arrow that opens a dropdown menu
// listing the available chapters.
@Composable
fun OptionSelectionLayout(
    selectedChapter: Chapter,
    availableChapter: List<Chapter>,
    updateData: (Chapter) -> Unit
) {
    // Open state of the dropdown, local to this composable. It does not survive leaving
    // composition.
    var expanded by remember { mutableStateOf(false) }
    // When closed, the arrow is turned 180° so the up arrow points down. Opening animates it back
    // to 0°, pointing up.
    val rotation by animateFloatAsState(targetValue = if (expanded) 0f else 180f, label = "")
    Column(
        modifier = Modifier
    ) {
        // Arrangement.End places the picker at the right edge of the full-width row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding)
                .padding(top = quarterGeneralPadding),
            horizontalArrangement = Arrangement.End,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                modifier = Modifier
            ) {
                // The row is clipped before clickable is applied, so the ripple stays inside the
                // medium shape. Each tap flips expanded, so a second tap closes an open menu.
                Row(
                    modifier = Modifier
                        .clip(shape = MaterialTheme.shapes.medium)
                        .clickable(
                            onClick = {
                                expanded = !expanded
                            }
                        )
                        .padding(horizontal = quarterGeneralPadding),
                    horizontalArrangement = Arrangement.spacedBy(0.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = selectedChapter.title,
                        color = MaterialTheme.colors.onBackground,
                        style = MaterialTheme.typography.button.copy(
                            fontSize = 15.sp
                        )
                    )

                    Icon(
                        modifier = Modifier.graphicsLayer { rotationZ = rotation },
                        imageVector = Icons.Default.KeyboardArrowUp,
                        contentDescription = null,
                        tint = colorThemeRed
                    )
                }

                // The menu is anchored to the Column around the label. Tapping outside it calls
                // onDismissRequest, which closes it.
                DropdownMenu(
                    expanded = expanded,
                    onDismissRequest = { expanded = false },
                    modifier = Modifier.background(MaterialTheme.colors.surface)
                ) {
                    // Adds one item per available chapter. Nothing is compared with the current
                    // selection, so picking the selected chapter calls updateData again and starts
                    // another fetch.
                    availableChapter.forEach {
                        DropdownMenuItem(
                            onClick = {
                                updateData(it)
                                expanded = false
                            }
                        ) {
                            Text(text = it.title)
                        }
                    }
                }
            }
        }
    }
}


/**
 * A titled card. Crossfade switches on status: Loading shows an empty full-width 4:3 box, and
 * every other status shows content on a card background. With isTransparentBackground the gradient
 * goes between two Color.Unspecified values and not quizCardGradientColor.
 */
@Composable
private fun GraphLayout(
    modifier: Modifier = Modifier,
    text: String,
    status: Status,
    isTransparentBackground: Boolean = false,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = generalPadding,
                vertical = halfGeneralPadding + quarterGeneralPadding,
            ),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        horizontalAlignment = Alignment.Start
    ) {
        // The title stays outside the Crossfade, so it stays in place while the body changes.
        Text(
            modifier = Modifier,
            text = text,
            style = MaterialTheme.typography.h2,
        )
        // The parameter of the lambda hides the outer status, so each cross-faded copy checks the
        // value it was created for.
        Crossfade(targetState = status, label = "") { status ->
            if (status == Status.Loading) {
                BoxWithConstraints(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(4f / 3f)
                ) {

                }
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            brush =
                            if (isTransparentBackground) {
                                // A horizontal gradient between two Color.Unspecified values is
                                // what isTransparentBackground gives in place of the card colors.
                                Brush.horizontalGradient(
                                    colors = listOf(Color.Unspecified, Color.Unspecified)
                                )
                            } else Brush.horizontalGradient(quizCardGradientColor),
                            shape = MaterialTheme.shapes.medium
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    content()
                }
            }
        }
    }
}


/**
 * Wraps an MPAndroidChart LineChart. The factory creates the view once and sets up its styling and
 * touch options. The update block reruns when data or position change, or when the measured width
 * state it reads changes, and it then rebuilds the data and the marker.
 */
@Composable
fun LineChartGraph(modifier: Modifier, data: List<GraphAxis>, position: Int) {
    val context = LocalContext.current
    // Measured width of the chart in pixels, handed to the marker.
    val chartWidthInPx = remember { mutableFloatStateOf(0f) }
    // Writes the measured width in pixels on every layout pass. The first update runs with 0f, and
    // once this write happens the update block reads the new value and runs again.
    Box(
        modifier = modifier
            .fillMaxSize()
            .onGloballyPositioned { coordinates ->
                chartWidthInPx.floatValue = coordinates.size.width.toFloat()
            },
        contentAlignment = Alignment.Center
    ) {
        // The X axis labels are hidden and its text is transparent, so the drill labels appear
        // only through the marker. The left Y axis draws white labels outside the chart, and the
        // right Y axis is turned off.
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
                chart.xAxis.setGridColor(android.graphics.Color.TRANSPARENT)
                chart.xAxis.setAxisLineColor(android.graphics.Color.WHITE)
                chart.xAxis.setTextColor(android.graphics.Color.TRANSPARENT)
                chart.xAxis.setAvoidFirstLastClipping(false)
                chart.xAxis.setDrawLabels(false)


                chart.axisLeft.setAxisLineColor(android.graphics.Color.WHITE)
                chart.axisLeft.setGridColor(android.graphics.Color.TRANSPARENT)
                chart.axisLeft.setTextColor(android.graphics.Color.WHITE)
                chart.axisLeft.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)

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
 * Replaces the chart data each time it is called. Points are placed at their list index and not at
 * GraphAxis.x, so they are evenly spaced. The x values only feed the marker labels, so x values
 * 3.0 and 7.6 give points at 0 and 1 with the labels "Drill No. 3" and "Drill No. 8".
 */
private fun fillLineChartWithData(
    context: Context,
    chart: LineChart,
    data: List<GraphAxis>,
    viewWidth: Float,
    position: Int
) {
    // BarEntry extends the library's Entry type, so these entries can be used by the LineDataSet
    // below.
    val lineEntries = ArrayList<BarEntry>()
    data.forEachIndexed { index, stat ->
        lineEntries.add(BarEntry(index.toFloat(), stat.y.toFloat()))
    }
    // Labels are built in the same order as the entries, so label i belongs to the point at x = i.
    // roundToInt rounds halves upward.
    val xAxisLabels = data.map {
        "Drill No. " + it.x.roundToInt()
    }
    // The list is copied with toList() before it is handed to the data set.
    val lineDataSet = LineDataSet(lineEntries.toList(), "" )
    lineDataSet.apply {
        valueTextColor = android.graphics.Color.WHITE
        highLightColor = android.graphics.Color.WHITE
        lineWidth = 1f
        circleRadius = 4f
        circleHoleRadius = 5f
        setDrawFilled(true)
        // Filling is turned on above, and this drawable is used as the area under the line.
        fillDrawable = ContextCompat.getDrawable(context, R.drawable.shape_line_chart_gradient_sd)
        color = android.graphics.Color.RED
        setCircleColor(android.graphics.Color.RED)
        setCircleHoleColor(android.graphics.Color.RED)
        highLightColor = android.graphics.Color.DKGRAY
        valueTextSize = 10f
        label = "Sec"
    }
    // A new LineData replaces whatever the chart held before, so no points from an earlier update
    // remain.
    chart.data = LineData(lineDataSet)
    // A new marker is built on each update, so it always holds the current labels and the latest
    // measured width.
    chart.marker = GraphMarker(context, position, xAxisLabels, viewWidth)
    chart.setFitsSystemWindows(false)
    // invalidate() makes the chart redraw with the new data and marker.
    chart.invalidate()
}
/**
 * A BarChart wrapped in AndroidView and set up the same way as the line chart, with white axis
 * text, a bottom X axis, and no right axis, description or legend. Its update block passes data
 * straight to updateBarChartWithData.
 */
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
                chart.setBorderColor(android.graphics.Color.WHITE)
                chart.setGridBackgroundColor(android.graphics.Color.WHITE)
                chart.xAxis.apply {
                    axisLineColor = android.graphics.Color.TRANSPARENT
                    gridColor = android.graphics.Color.TRANSPARENT
                    textColor = android.graphics.Color.WHITE
                    axisLineColor = android.graphics.Color.WHITE
                    position = XAxis.XAxisPosition.BOTTOM
                }
                chart.axisLeft.apply {
                    gridColor = android.graphics.Color.TRANSPARENT
                    textColor = android.graphics.Color.WHITE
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
 * Unlike the line chart, each bar is placed at stat.x itself, so bars are spaced by their x values
 * and not by their list position.
 */
fun updateBarChartWithData(chart: BarChart, data: List<GraphAxis>) {
    val barEntries = ArrayList<BarEntry>()
    data.forEach { stat ->
        barEntries.add(BarEntry(stat.x, stat.y.toFloat(), "1asdasd a13s "))
    }
    // The empty label string leaves the data set without a visible name; the legend is also turned
    // off in the factory.
    val barDataSet = BarDataSet(barEntries, "")
    barDataSet.apply {
        color = android.graphics.Color.WHITE
        colors = chartColors
        valueTextColor = android.graphics.Color.WHITE
        highLightColor = android.graphics.Color.WHITE
        barBorderColor = android.graphics.Color.WHITE
    }
    // Assigning new BarData replaces the previous data set, and invalidate() then redraws the
    // bars.
    chart.data = BarData(barDataSet)
    chart.invalidate()
}


// Strength and weakness section: a header row and the topics sorted by accuracy,
// scrolled horizontally together, with a horizontal scroll bar below.
@Composable
private fun StrengthAndWeaknessUi(modifier: Modifier = Modifier, list: List<ChapterPerformance>) {

    // The same scroll state drives the horizontal scroll of the table and the ScrollBar below it,
    // so the bar follows the table's offset.
    val scrollState = rememberScrollState()
    // Widest width seen for each column index. The header and every row write to and read from
    // this one map, so a column's cells share one width.
    val maxItemWidthMap = remember { mutableStateMapOf<Int, Int>() }
    // remember has no key, so the descending sort by accuracy runs once when this composable
    // enters composition and is kept while it stays. Accuracies 40, 90 and 65 are shown in the
    // order 90, 65, 40.
    val strengthMap = remember { list.sortedByDescending { it.accuracy } }
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // horizontalScroll lets the row content be wider than the screen, so long chapter names
        // scroll and are not squeezed.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .horizontalScroll(scrollState)
                .padding(
                    horizontal = halfGeneralPadding,
                    vertical = (halfGeneralPadding + quarterGeneralPadding),
                ),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.Start
        ) {

            // Passing null for performance makes TopicItemLayout draw column labels and not data
            // values.
            TopicItemLayout(
                measureMap = maxItemWidthMap,
                modifier = Modifier
                    .fillMaxWidth()
                    .background(
                        brush = Brush.horizontalGradient(
                            colors = listOf(
                                StrengthHeaderColor, Color.White.copy(alpha = 0.7f)
                            )
                        ),
                        shape = MaterialTheme.shapes.large
                    )
                    .padding(
                        vertical = 4.dp
                    ),
                performance = null,
            )

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                horizontalAlignment = Alignment.Start,
            ) {
                // One row per topic, in the sorted order. Each row shares maxItemWidthMap with the
                // header.
                strengthMap.forEach { item ->
                    TopicItemLayout(
                        measureMap = maxItemWidthMap,
                        performance = item
                    )
                }
            }
        }

        // Placed outside the scrolling Column, so it stays fixed while the table content moves.
        ScrollBar(
            modifier = Modifier
                .padding(horizontal = halfGeneralPadding)
                .padding(
                    bottom = 4.dp
                )
                .fillMaxWidth(),
            direction = ScrollDirection.Horizontal,
            scroll = scrollState
        )

    }
}

// Keeps the widest width seen for each column index in the map, so every row
// uses the same width; cells other than the first are centered in that width.
private fun Modifier.customOnPlaced(
    map: SnapshotStateMap<Int, Int>, index: Int
): Modifier {
    // The map is read and written during measurement. Because it is snapshot state, a wider cell
    // in one row remeasures the cells of that column in the other rows. The layout step comes
    // before the receiver's modifiers.
    return Modifier.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        // A column that no cell has measured yet counts as 0, so the first cell measured sets its
        // width.
        val existingWidth = map[index] ?: 0
        // If the header's column 1 is 120 px and a row's cell is 60 px, maxWidth is 120 for both.
        val maxWidth = kotlin.math.max(existingWidth, placeable.width)

        // Update map only when the new width is greater
        if (maxWidth > existingWidth) {
            map[index] = maxWidth
        }

        // In the example above the row cell gets offsetX = 60 and is placed at 30 px, which
        // centers it.
        val offsetX = maxWidth - placeable.width
        // Column 0 always starts at x = 0, so topic names stay left-aligned.
        val xFinal = if (offsetX < 0 || index == 0) 0 else offsetX / 2

        // Reports the shared width and not the cell's own width, which keeps columns aligned
        // across rows.
        layout(maxWidth, placeable.height) {
            placeable.placeRelative(xFinal, 0)
        }
    }.then(this)
}


/**
 * Draws one table row of four cells. A null performance makes it the header row with fixed labels.
 * Each cell is wrapped by customOnPlaced with its column index, so cells in the same column share
 * a width.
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
        // The index decides the column: 0 is the chapter, 1 accuracy, 2 strength, and 3 attempted
        // questions.
        repeat(4) {
            val text = when(it){
                0 -> performance?.chapter ?: "Topics"
                1 -> performance?.displayAccuracy() ?: "Accuracy%"
                2 -> performance?.topicStrength?.value ?: "Strength"
                else -> performance?.run { quesAttempted.toString() } ?: "Attempted"
            }
            // Header labels use subtitle1, except the first header cell, which uses body1 like the
            // data rows.
            val textStyle = if(performance == null && it ==0){
                MaterialTheme.typography.body1
            }else if(performance == null){
                MaterialTheme.typography.subtitle1
            }else{
                MaterialTheme.typography.body1
            }
            Box(
                modifier = Modifier.run {
                    // The column index comes from repeat, so the header and the data rows write to
                    // the same map slots.
                    customOnPlaced(measureMap, it)
                },
                contentAlignment = Alignment.Center
            ) {
                // In data rows the strength cell is drawn as a pill colored by the topic strength.
                // Header labels and the other cells use plain text.
                if(performance != null && it == 2){
                    // Within with, this is the strength color, so the border and the gradient
                    // stops are drawn in that color.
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
                    // The first column is left-aligned to match the x = 0 placement in
                    // customOnPlaced, and the other columns are centered.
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

/**
 * Shows a pie chart of a map inside a Column. The call PieChart(it) in the factory takes a
 * Context, so it is the MPAndroidChart view's constructor and not this composable.
 */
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
        // Crossfade is keyed on the map, so a different map fades to a new AndroidView and does
        // not reuse the old view.
        Crossfade(targetState = data, label = "") { mapData ->
            AndroidView(
                factory = {
                    PieChart(it)
                },
                update = { pChart ->
                    updatePieChartWithData(pChart, mapData)
                }
            )
        }
    }
}


// Fills the pie chart with one slice per map entry and redraws it.
fun updatePieChartWithData(
    chart: PieChart,
    data: Map<String, Float>
) {
    // One slice per map entry, in the map's iteration order. The value sets the slice size and the
    // key is its label.
    val entries = ArrayList<PieEntry>()
    data.forEach { (stableKey, value) ->
        entries.add(
            PieEntry(
                value,
                stableKey
            )
        )
    }
    // The empty label gives the data set no name.
    val dataSet = PieDataSet(
        entries,
        ""
    )
    // Twelve colors. The library repeats the color list when there are more slices than colors, so
    // a thirteenth slice takes the first color again.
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
    // Values are drawn inside their slices and the labels outside, joined by white value lines.
    dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
    dataSet.xValuePosition = PieDataSet.ValuePosition.OUTSIDE_SLICE
    dataSet.sliceSpace = 1f
    dataSet.isHighlightEnabled = true
    // This turns off the 1f slice spacing when slices are too small to show it.
    dataSet.setAutomaticallyDisableSliceSpacing(true)
    dataSet.valueLineColor = android.graphics.Color.WHITE
    dataSet.valueTextColor = android.graphics.Color.WHITE
    dataSet.valueTextSize = 12f
    dataSet.valueTypeface = Typeface.DEFAULT_BOLD
    val pieData = PieData(dataSet)
    // Setting new PieData replaces any earlier slices, and invalidate() redraws the chart.
    chart.data = pieData

    chart.invalidate()
}

/**
 * Renders MainContent with the single chapter "0" and Success status. PerformanceGraphUiState's
 * defaults supply the graph data and the graph status, and FontScalePreviews adds the preview
 * variants.
 */
@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
        MainContent(
            uiState = PerformanceGraphUiState(
                status = Status.Success,
                selectedChapter = Chapter("0", "All Chapters"),
                availableChapter = listOf(Chapter("0", "All Chapters")),
            ),
            onChapterSelected = {},
            onBack = {},
        )
    }
}
