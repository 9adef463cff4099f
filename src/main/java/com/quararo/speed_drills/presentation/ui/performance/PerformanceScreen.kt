/*
 * Builds the performance screen: it collects the view model's performance state and shows one
 * pager page per QuizType, each page cross-fading between load states and the performance content.
 * When a page becomes current, MainContent asks the view model to load that page's data, but only
 * if its status is still Idle. Back and graph events go through navigateTo, which routes them on
 * the app state. The drawing helpers CreateArc and LinearProgressBar paint gradient shapes with
 * drawWithCache. ComparativeReportLayout and CategoryItemCard lay out per-category accuracy as
 * percentages with two decimals.
 */
package com.quararo.speed_drills.presentation.ui.performance

import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.CategoryPerformance
import com.quararo.speed_drills.domain.entities.Performance
import com.quararo.speed_drills.presentation.component.SpeedDrillTab
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.viewModel.HomeViewModel
import com.quararo.speed_drills.utils.QuizType
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.state.AppState
import smk.smartkeeda.ui.theme.comparativeProgressGradient
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.goldenGradientLight
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
fun PerformanceScreen(appState: SpeedDrillsAppState, viewModel: HomeViewModel) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and each
    // new state value recomposes this screen.
    val performanceState by viewModel.performanceUiState.collectAsStateWithLifecycle()

    Box(modifier = Modifier.fillMaxSize().background(brush = Brush.linearGradient(gradientBackgroundColor)), contentAlignment = Alignment.TopStart) {

        // MainContent takes plain lambdas instead of the view model, so the preview at the end of
        // the file can call it with empty lambdas.
        MainContent(performanceState, loadPerformanceData = viewModel::loadPerformanceData, navigateTo = { event ->
            navigateTo(appState, event)
        })
    }
}

/**
 * Requires appState to be an AppState at runtime, because both branches cast to it; any other
 * implementation makes the cast throw ClassCastException.
 */
private fun navigateTo(appState: SpeedDrillsAppState, event: PerformanceCommonEvent) {
    // ToPerformanceGraph builds the destination route from PerformanceGraphArgs, which carries the
    // event's quiz type and category.
    when (event) {
        is PerformanceCommonEvent.NavigateUp -> (appState as AppState).navigateUp()

        is PerformanceCommonEvent.ToPerformanceGraph -> (appState as AppState).navigate(Screens.SDPerformanceGraph.getRoute(PerformanceGraphArgs(event.quizType, event.category)))
    }
}


/**
 * Half-circle arc drawn with a horizontal gradient stroke; [sweep] is the filled fraction.
 **/

@Composable
fun CreateArc(
    sweep: Float,
    width: Dp = 100.dp,
    colors: List<Color>,
    strokeWidth: Float = 40f,
) {
    // The Box is a square of side width; the arc is painted over it and has no child content.
    Box(
        modifier = Modifier
            .size(width)
            .drawWithCache {
                // Built in the drawWithCache block, so the brush is reused across draws until the
                // size or any state read here changes. Its default horizontal extent spans the box
                // width, so arc parts outside the box take the end colors.
                val brush = Brush.horizontalGradient(
                    colors = colors
                )
                // drawContent is never called, which drops nothing because the Box has no
                // children.
                onDrawWithContent {
                    // The oval is twice the box size and shifted left by half a width, so its
                    // centre sits at the middle of the box's bottom edge. Its horizontal radius is
                    // a full box width, so the arc's ends reach half a width past each side. The
                    // start angle of 180 is the left end. Example: sweep 0.5 gives a 90 degree arc
                    // that ends at the top. strokeWidth is in pixels, not dp.
                    drawArc(
                        brush = brush,
                        startAngle = 180f,
                        sweepAngle = sweep * 180,
                        useCenter = false,
                        topLeft = Offset(x = -size.width / 2, y = 0f),
                        size = this.size * 2f,
                        style = Stroke(
                            width = strokeWidth,
                            cap = StrokeCap.Round,
                        )
                    )
                }
            }
    )
}


@Composable
internal fun MainContent(
    uiState: PerformanceUiState,
    loadPerformanceData: (QuizType) -> Unit,
    navigateTo: (PerformanceCommonEvent) -> Unit
) {

    // There is one pager page per QuizType entry, and page index i maps to QuizType.entries[i].
    val pagerState = rememberPagerState(pageCount = { QuizType.entries.size })

    // Keyed only on currentPage, so this runs on first composition and after every page change. It
    // reads the uiState from the composition in which it started.
    LaunchedEffect(pagerState.currentPage) {

        // For SoloDrill and MarathonDrill, a status other than Idle means a load has already
        // started or finished, so nothing is requested. Every other type reloads on each visit to
        // its page.
        when (QuizType.entries[pagerState.currentPage]) {
            QuizType.SoloDrill -> {
                if (uiState.soloStatus != Status.Idle) return@LaunchedEffect
            }

            QuizType.MarathonDrill -> {
                if (uiState.marathonStatus != Status.Idle) return@LaunchedEffect
            }

            else -> {}
        }

        // Example: on the first swipe to MarathonDrill while marathonStatus is Idle, this calls
        // loadPerformanceData(MarathonDrill). Returning to that page after its status has left
        // Idle triggers no load.
        loadPerformanceData(QuizType.entries[pagerState.currentPage])
    }

    Column(modifier = Modifier.systemBarsPadding(), horizontalAlignment = Alignment.Start, verticalArrangement = Arrangement.Top) {
        GeneralTopBar(title = "Performance", contentPadding = PaddingValues(horizontal = halfGeneralPadding), fontSize = 20.sp, onBack = { navigateTo(PerformanceCommonEvent.NavigateUp) })

        // Each tab title is the type's apiValue with its first character uppercased, so an
        // apiValue of abc becomes Abc.
        SpeedDrillTab(modifier = Modifier.padding(top = halfGeneralPadding), tabTitles = QuizType.entries.map { at ->
            at.apiValue.replaceFirstChar { it.uppercase() }
        }, pagerState = pagerState) { index ->
            val quizType = QuizType.entries[index]

            // The remember call has no keys, so the initial visibility is true only if the status
            // was already Success when the page was first composed. Later status changes do not
            // reset it.
            val state = if (quizType == QuizType.SoloDrill) {
                remember { MutableTransitionState(uiState.soloStatus == Status.Success) }
            } else {
                remember { MutableTransitionState(uiState.marathonStatus == Status.Success) }
            }
            // The cross-fade between status views runs for 300 ms, and retry reloads only this
            // page's quiz type.
            CrossFadeLayout(
                modifier = Modifier.fillMaxSize().statusBarsPadding(), status = when (quizType) {
                    // Every type other than SoloDrill uses the marathon status, and its
                    // performance comes from the performance map under its own type.
                    QuizType.SoloDrill -> uiState.soloStatus
                    else -> uiState.marathonStatus
                }, spec = tween(300), onRetryClick = {
                    loadPerformanceData(quizType)
                }) {
                // PerformanceMainContentCrossFade returns a function, and that function is invoked
                // here with the cross-fade layout's receiver.
                PerformanceMainContentCrossFade(state, uiState, quizType, navigateTo)(this)
            }
        }
    }
}

@Composable
internal fun PerformanceLayout(
    visibleState: MutableTransitionState<Boolean>,
    animateArc: Boolean,
    performance: Performance,
    onCategorySelected: (Category) -> Unit
) {

    // Item order is: accuracy header, spacer, one row per category, spacer, comparative report.
    LazyColumn(modifier = Modifier, contentPadding = PaddingValues(top = generalPadding, bottom = generalPadding)) {

        item {
            // AccuracyItemContent returns a function that is invoked with this LazyItemScope.
            // PerformanceArcContent supplies the arc drawn for the value it is given.
            AccuracyItemContent(animateArc, performance) { PerformanceArcContent(it)(this) }(this)
        }

        item {
            Spacer(modifier = Modifier.height(halfGeneralPadding))
        }

        // The row count is the size of performanceList, so an empty list renders no category rows.
        // Each row gets the full list together with its own index.
        items(performance.performanceList.size) {
            CategoryItemContent(performance.performanceList, visibleState, onCategorySelected)(this, it)
        }

        item {
            Spacer(modifier = Modifier.height(halfGeneralPadding))
        }

        item {
            ComparativeReportItemContent(visibleState, performance)(this)
        }
    }
}


@Composable
private fun LinearProgressBar(
    modifier: Modifier = Modifier,
    fraction: Float = 1f,
    brush: Brush,
    height: Dp = 6.dp
) {
    // The bar takes fraction of the available width. Example: 0.75 of a 200 dp slot is 150 dp.
    Spacer(
        modifier = modifier
            .fillMaxWidth(fraction)
            .height(height)
            .drawWithCache {
                onDrawWithContent {
                    // The corner radius is in pixels, not dp, so the rounding does not scale with
                    // density.
                    val cornerRadius = CornerRadius(50f, 50f)
                    drawRoundRect(
                        brush = brush,
                        topLeft = Offset(0f, 0f),
                        size = this.size,
                        cornerRadius = cornerRadius
                    )
                }
            }
    )
}

@Composable
fun ComparativeReportLayout(performanceInCategory: List<CategoryPerformance>) {

    // The first padding acts as an outer margin around the gradient card, and the second padding
    // insets the content inside the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = halfGeneralPadding)
            .background(brush = Brush.horizontalGradient(quizCardGradientColor), shape = MaterialTheme.shapes.medium)
            .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        // The header row uses column weights 4:3:3:3 for Category, You, Average and Topper.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.linearGradient(
                        colors = goldenGradientLight
                    ),
                    shape = MaterialTheme.shapes.large
                )
                .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Text(
                text = "Category",
                modifier = Modifier
                    .weight(4f),
                color = MaterialTheme.colors.surface,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 14.sp)
            )

            Text(
                text = "You",
                modifier = Modifier
                    .weight(3f),
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp)
            )

            Text(
                text = "Average",
                modifier = Modifier
                    .weight(3f),
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 13.sp)
            )

            Text(
                text = "Topper",
                modifier = Modifier
                    .weight(3f),
                color = MaterialTheme.colors.surface,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.subtitle1.copy(fontSize = 13.sp)
            )
        }

        Spacer(modifier = Modifier.height(quarterGeneralPadding))

        // One row is drawn per CategoryPerformance, so an empty list shows only the header.
        performanceInCategory.forEach { performance ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceEvenly
            ) {

                Text(
                    text = performance.category,
                    modifier = Modifier.weight(5f),
                    color = secondaryTextColor,
                    style = MaterialTheme.typography.body1
                )

                // Inside apply, accuracy, averageAccuracy and topPlayerAccuracy resolve to the
                // fields of this row's CategoryPerformance.
                performance.apply {
                    ComparativeReportLayoutAccuracyItem(
                        modifier = Modifier
                            .weight(4f),
                        accuracy = accuracy
                    )
                    ComparativeReportLayoutAccuracyItem(
                        modifier = Modifier
                            .weight(4f),
                        accuracy = averageAccuracy
                    )
                    ComparativeReportLayoutAccuracyItem(
                        modifier = Modifier
                            .weight(4f),
                        accuracy = topPlayerAccuracy
                    )
                }
            }
        }

    }

}

@Composable
private fun ComparativeReportLayoutAccuracyItem(modifier: Modifier, accuracy: Double) {

    Column(
        modifier = modifier.padding(horizontal = quarterGeneralPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {

        Text(
            text = asAccuracy(accuracy),
            color = secondaryTextColor,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.subtitle1.copy(fontSize = 13.sp)
        )

        Spacer(modifier = Modifier.height(quarterGeneralPadding))

        // The Box stacks a faint full-width 6 dp track under a 4 dp fill bar.
        Box(modifier = Modifier) {

            LinearProgressBar(
                brush = Brush.linearGradient(
                    listOf(
                        Color(37, 183, 211).copy(alpha = 0.07f),
                        Color(37, 183, 211).copy(alpha = 0.07f)
                    )
                )
            )

            // Padding comes before fillMaxWidth, so the fill is inset 1 dp on every side. Its 4 dp
            // plus 2 dp of padding matches the track's 6 dp.
            LinearProgressBar(
                modifier = Modifier.padding(1.dp),
                fraction = (accuracy.toFloat() * 0.01f),
                brush = Brush.linearGradient(comparativeProgressGradient),
                height = 4.dp
            )
        }
    }
}

/**
 * Uses the default locale, so the decimal separator can differ by device. Example: 87.5 becomes
 * "87.50 %".
 */
fun asAccuracy(value: Double) = "%.2f".format(value) + " %"

@Composable
internal fun CategoryItemCard(performance: CategoryPerformance, onClick: () -> Unit) {

    // Padding comes first, so it is an outer margin. Clip comes before background and clickable,
    // so the click ripple stays inside the medium shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding, vertical = 10.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(Brush.horizontalGradient(quizCardGradientColor), shape = MaterialTheme.shapes.medium)
            .clickable(onClick = onClick)
            .padding(bottom = halfGeneralPadding),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = generalPadding, end = quarterGeneralPadding)
                .height(48.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(text = performance.category, style = MaterialTheme.typography.h5)
            Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {

            CategorySubItem("Total no of Ques", performance.noOfQues.toString(), Alignment.Start)
            // Formats accuracy the same way as asAccuracy, with two decimals in the default locale
            // followed by " %".
            CategorySubItem("Accuracy", "${(String.format("%.2f", performance.accuracy))} %", Alignment.End)
        }

    }
}

@Composable
private fun CategorySubItem(label: String, value: String, alignment: Alignment.Horizontal) {
    // Shows the label followed by " : " in the secondary color, then the value in the default text
    // color.
    Row(modifier = Modifier, verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start) {
        Text(modifier = Modifier, text = "$label : ", color = secondaryTextColor, style = MaterialTheme.typography.body1)
        Text(modifier = Modifier, text = value, style = MaterialTheme.typography.body1)
    }
}

@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
        // Uses a default PerformanceUiState and no-op lambdas, so the initial LaunchedEffect calls
        // a loader that does nothing.
        MainContent(PerformanceUiState(), {}, {})
    }
}
