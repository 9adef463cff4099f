/*
 * Renders the summary screen shown after a mastery drill and connects its buttons to navigation.
 * MasteryAnalysisRoot collects the view model's UI state, starts a load when that state is still
 * Idle, and turns each MasteryAnalysisEvent into a view model call or a navigation action.
 * MasteryAnalysisScreen reads only the state passed to it and reports user actions through
 * onEvent. It draws a top bar, then content that switches by status, and a bottom action bar that
 * slides in once the analysis succeeds. TestMasteryReview wraps the screen in the app theme with a
 * hand-built analysis.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs

import java.util.Locale

import kotlinx.coroutines.delay

import smk.smartkeeda.shared.util.Utils
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Stateful entry point for the route. It owns the view model and app state, so
 * MasteryAnalysisScreen can stay a pure function of MasteryAnalysisUiState plus an event callback.
 * The same args supply the initial load, any retry and both navigation targets.
 */
@Composable
fun MasteryAnalysisRoot(
    appState: SmartReadAppState,
    viewModel: AnalysisViewModel,
    args: MasteryAnalysisArgs
) {
    // collectAsStateWithLifecycle collects the flow only while the lifecycle is at least STARTED.
    // The delegated value updates on each emission and recomposes this function and the screen.
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the effect runs once each time this composable enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) {
        // The Idle check stops a second load when the composable re-enters composition and the
        // view model's state has already moved on to loading, success or error.
        if (state.status == Status.Idle) {
            viewModel.loadAnalysis(data = args)
        }
    }

    MasteryAnalysisScreen(uiState = state) { event ->
        when (event) {
            is MasteryAnalysisEvent.LoadAnalysis -> {
                // Retry reloads from the same navigation args as the first load. The udsr carried
                // by the LoadAnalysis event is not read here.
                viewModel.loadAnalysis(args)
            }
            MasteryAnalysisEvent.NavigateToSolution -> {
                // Solutions always open with isMasterySolution = true, regardless of what
                // uiState.isGrammar() reports for this analysis.
                appState.navigate(
                    route = Screen.SRSolution.getRoute(
                        SolutionScreenArgs(
                            testId = args.testId,
                            utsr = args.utsr,
                            isMasterySolution = true
                        )
                    )
                )
            }
            // Pops one entry off the navigation back stack, returning to whatever screen opened
            // this analysis.
            MasteryAnalysisEvent.OnBack -> {
                appState.navigateUp()
            }
            MasteryAnalysisEvent.NavigateToReattempt -> {
                // The drill is opened with retake = true for the same test and utsr ids as this
                // analysis.
                appState.navigate(
                    route = Screen.SRMasteryTestDrill.getRoute(
                        data = TestMasteryDrillArgs(
                            retake = true,
                            testId = args.testId,
                            utsr = args.utsr
                        )
                    )
                ) {
                    // When args carry an srmAnalysis, popUpTo with inclusive = true removes this
                    // analysis destination and everything above it before the drill opens.
                    // Pressing back from the retake then skips the stale analysis. Without
                    // srmAnalysis the analysis entry stays below the drill on the back stack.
                    if (args.srmAnalysis != null) {
                        popUpTo(route = Screen.SRMasteryAnalysis.routeModel()) {
                            inclusive = true
                        }
                    }
                }
            }
        }
    }
}


/**
 * Stateless apart from scroll position and the bottom bar's animation state, both of which live in
 * remember. Everything shown comes from uiState, and every interaction leaves through onEvent, so
 * the screen can be driven by the sample state in TestMasteryReview.
 */
@Composable
fun MasteryAnalysisScreen(
    uiState: MasteryAnalysisUiState,
    onEvent: (MasteryAnalysisEvent) -> Unit,
) {

    val scrollState = rememberScrollState()

    // Starts false so the action bar is hidden on first composition. Changing targetState later
    // makes AnimatedVisibility play the slide-in, which would not happen if the state started
    // visible.
    val visibleState = remember {
        MutableTransitionState(initialState = false)
    }

    // Slide in the bottom action bar shortly after the analysis has loaded
    LaunchedEffect(key1 = uiState.status) {
        // The effect restarts whenever status changes. If status leaves Success before the 100 ms
        // delay ends, the coroutine is cancelled and the bar is not shown. Nothing here sets
        // targetState back to false, so once shown the bar stays visible through later status
        // changes.
        if (uiState.status == Status.Success) {
            delay(100L)
            visibleState.targetState = true
        }
    }

    // A single Box stacks the top bar, the content and the bottom bar. The content is offset by
    // padding rather than placed in a Column, so the bottom bar overlays the scrolling list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding(),
    ) {

        // The same layout serves both kinds of analysis; only the title text depends on isGrammar.
        val title = if (uiState.isGrammar) "Test Summary" else "Drill Analysis"

        GeneralTopBar(
            modifier = Modifier.align(Alignment.TopCenter),
            title = title,
            onBack = { onEvent(MasteryAnalysisEvent.OnBack) }
        )

        // Top padding equal to topBarHeight starts the content below the GeneralTopBar drawn in
        // the same Box.
        Box(
            modifier = Modifier
                .padding(top = topBarHeight)
        ) {
            // CrossFadeLayout picks what to show from uiState.status. Its retry callback emits
            // LoadAnalysis, and the root answers that by reloading from its args.
            CrossFadeLayout(
                modifier = Modifier.fillMaxSize(),
                status = uiState.status,
                onRetryClick = {
                    onEvent(
                        MasteryAnalysisEvent.LoadAnalysis(
                            udsr = ""
                        )
                    )
                }
            ) {

                // verticalScroll is applied before the padding, so the padding sits inside the
                // scrolling content. The extra 100 dp at the bottom lets the last stat row scroll
                // clear of the bottom action bar, which is topBarHeight tall plus its elevation
                // layout.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(state = scrollState)
                        .padding(horizontal = halfGeneralPadding, vertical = generalPadding)
                        .padding(bottom = 100.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = "Hi ${uiState.userName}!",
                        style = MaterialTheme.typography.h1,
                        color = primaryTextColor,
                        fontWeight = FontWeight.ExtraBold,
                    )

                    Spacer(
                        modifier = Modifier.height(
                            quarterGeneralPadding
                        )
                    )

                    Text(
                        text = "Your SmartRead ${uiState.analysis.drillName} Summary is here:",
                        style = MaterialTheme.typography.h4,
                        color = secondaryTextColor,
                        textAlign = TextAlign.Center,
                    )

                    // A null rank is treated as 0, so the badge appears only for a positive rank.
                    // With userRank = 6 it shows, while null or 0 hides it entirely.
                    if ((uiState.analysis.userRank ?: 0) > 0) {
                        // The gradient fill and medium shape are applied through a single
                        // background modifier. Because both paddings come before the background,
                        // they act as outer margin and stay outside the gradient.
                        Box(
                            modifier = Modifier
                                .padding(top = halfGeneralPadding)
                                .padding(vertical = halfGeneralPadding)
                                .background(
                                    brush = Brush.linearGradient(
                                        listOf(
                                            Color(
                                                red = 243,
                                                green = 226,
                                                blue = 199,
                                                alpha = 255
                                            ),
                                            Color(
                                                red = 241,
                                                green = 199,
                                                blue = 127,
                                                alpha = 255
                                            )
                                        )
                                    ),
                                    shape = MaterialTheme.shapes.medium
                                )
                        ) {
                            Row(
                                modifier = Modifier.padding(
                                    horizontal = halfGeneralPadding,
                                    vertical = quarterGeneralPadding
                                ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(
                                    halfGeneralPadding
                                )
                            ) {

                                // Loaded from the raw resource folder rather than drawable, and
                                // purely decorative since contentDescription is null.
                                Image(
                                    painter = painterResource(id = R.raw.winner),
                                    contentDescription = null,
                                    modifier = Modifier.size(40.dp)
                                )

                                Column(
                                    horizontalAlignment = Alignment.Start
                                ) {
                                    Text(
                                        text = "Rank: ${uiState.analysis.userRank}",
                                        style = MaterialTheme.typography.h4,
                                        fontWeight = FontWeight.Bold,
                                        color = Color(red = 129, green = 58, blue = 4, alpha = 255)
                                    )

                                    // Printed as-is, so a null totalUsers would show the literal
                                    // text "null".
                                    Text(
                                        text = "Out of ${uiState.analysis.totalUsers} users",
                                        style = MaterialTheme.typography.subtitle1,
                                        fontWeight = FontWeight.Bold,
                                        color = Color(red = 129, green = 58, blue = 4, alpha = 255),
                                    )
                                }
                            }
                        }
                    }

                    // Holds the six stat rows, spaced by halfGeneralPadding and left-aligned
                    // inside the centred outer column.
                    Column(
                        modifier = Modifier
                            .padding(vertical = generalPadding),
                        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Indices 0 to 5 each map to a Triple of label, value text and icon
                        // resource. The else branch yields null only for indices outside that
                        // range, which repeat(6) never produces. The null fallbacks further down
                        // therefore do not apply in this loop.
                        repeat(6) { index ->

                            val item = uiState.analysis.run {
                                when (index) {
                                    0 -> {
                                        // Every count row uses ques as its denominator. With the
                                        // sample's ques = 10, this row renders as "<score>/10".
                                        Triple(
                                            "Score", "${score()}/${ques}",
                                            R.drawable.star_svgrepo_com
                                        )
                                    }

                                    1 -> {
                                        // Formatted with the device's default locale, so the
                                        // decimal separator follows the user's settings. An
                                        // accuracy of 40 becomes "40.00%" in an English locale and
                                        // "40,00%" in a German one.
                                        Triple(
                                            "Accuracy", "${
                                                String.format(
                                                    Locale.getDefault(),
                                                    "%.2f",
                                                    accuracy().toFloat()
                                                )
                                            }%",
                                            smk.smartkeeda.ui.R.drawable.ic_result_accuracy
                                        )
                                    }

                                    2 -> {
                                        Triple(
                                            "Time Taken",
                                            Utils.longFormatTime(timeTaken, showWithText = true),
                                            R.drawable.hourglass_svgrepo_com
                                        )
                                    }

                                    // Raw counts from the analysis entity. The sample's correct =
                                    // 4 and wrong = 6 render as "4/10" and "6/10".
                                    3 -> {
                                        Triple(
                                            "Correct",
                                            "${correct}/${ques}",
                                            smk.smartkeeda.ui.R.drawable.green_tick
                                        )
                                    }

                                    4 -> {
                                        Triple(
                                            "Wrong", "${wrong}/${ques}",
                                            smk.smartkeeda.ui.R.drawable.ic_cross
                                        )
                                    }

                                    5 -> {
                                        Triple(
                                            "Skipped",
                                            "${totalSkipped()}/${ques}",
                                            R.drawable.skip_next
                                        )
                                    }

                                    else -> null
                                }
                            }

                            // Clipping to the medium shape before the surface background rounds
                            // the row's corners. The padding added afterwards then sits inside the
                            // coloured area.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .clip(MaterialTheme.shapes.medium)
                                    .background(MaterialTheme.colors.surface)
                                    .padding(
                                        horizontal = generalPadding,
                                        vertical = halfGeneralPadding + quarterGeneralPadding
                                    ),
                                verticalAlignment = Alignment.CenterVertically,
                                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                            ) {
                                Image(
                                    painter = painterResource(id = item?.third ?: 0),
                                    contentDescription = null,
                                    modifier = Modifier.size(30.dp)
                                )

                                // weight(1f) makes the label take all leftover width, which pushes
                                // the value text to the row's right edge.
                                Text(
                                    text = item?.first ?: "",
                                    style = MaterialTheme.typography.h4,
                                    color = primaryTextColor,
                                    modifier = Modifier.weight(1f)
                                )

                                Text(
                                    text = item?.second ?: "",
                                    style = MaterialTheme.typography.h3,
                                    color = primaryTextColor
                                )
                            }
                        }
                    }
                }
            }
        }

        // Offsets of { it } use the content's full height, so the bar slides up from just below
        // its final position on enter and back down the same distance on exit.
        AnimatedVisibility(
            visibleState = visibleState,
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = slideInVertically(
                initialOffsetY = { it }
            ),
            exit = slideOutVertically(
                targetOffsetY = { it }
            )
        ) {
            Column(
                horizontalAlignment = Alignment.Start
            ) {
                SDElevationLayout(downward = true)
                // Fixed at topBarHeight so the bottom bar matches the top bar's height. It has an
                // opaque background so scrolled content behind it is hidden.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(topBarHeight)
                        .background(MaterialTheme.colors.background),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Both actions use weight(1F), so the two halves split the width equally on
                    // either side of the divider. fillMaxHeight makes the whole half the tap
                    // target, not just the icon and text.
                    Row(
                        modifier = Modifier
                            .weight(1F)
                            .fillMaxHeight()
                            .clickableSingle {
                                onEvent(MasteryAnalysisEvent.NavigateToReattempt)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            quarterGeneralPadding,
                            Alignment.CenterHorizontally
                        )
                    ) {

                        // The icon has no contentDescription, so screen readers rely on the
                        // adjacent "Re-Attempt" text.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_repeat),
                            contentDescription = null
                        )

                        Text(
                            text = "Re-Attempt",
                            style = MaterialTheme.typography.button,
                            color = primaryTextColor
                        )
                    }

                    // Separates the Re-Attempt and View Solution halves.
                    VerticalDivider(color = dividerColor)

                    // Emits NavigateToSolution. The root opens the solution screen for the same
                    // testId and utsr that produced this analysis.
                    Row(
                        modifier = Modifier
                            .weight(1F)
                            .fillMaxHeight()
                            .clickableSingle {
                                onEvent(MasteryAnalysisEvent.NavigateToSolution)
                            },
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.spacedBy(
                            quarterGeneralPadding,
                            Alignment.CenterHorizontally
                        )
                    ) {

                        Icon(
                            painter = painterResource(id = smk.smartkeeda.ui.R.drawable.note_01_svgrepo_com),
                            contentDescription = null
                        )

                        Text(
                            text = "View Solution",
                            style = MaterialTheme.typography.button,
                            color = primaryTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Wraps the screen in SmartReadTheme with a fixed analysis and a no-op event handler. With
 * userRank = 6 and totalUsers = 47 the rank badge reads "Rank: 6" and "Out of 47 users". Fields
 * not set here take MasteryAnalysisUiState's and SrmDrillAnalysis's own defaults.
 */
@Composable
private fun TestMasteryReview() {
    SmartReadTheme {
        MasteryAnalysisScreen(
            uiState = MasteryAnalysisUiState(
                analysis = SrmDrillAnalysis(
                    ques = 10,
                    correct = 4,
                    wrong = 6,
                    skipped = 2,
                    timeTaken = 144,
                    totalUsers = 47,
                    userRank = 6,
                    drillName = "Synonyms Test (easy)"
                )
            )
        ) {}
    }
}
