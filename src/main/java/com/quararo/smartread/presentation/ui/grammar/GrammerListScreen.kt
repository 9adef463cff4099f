/*
 * Shows a grammar chapter list screen and turns its user events into view-model calls or
 * navigation. GrammarListScreenRoot collects the view model's list state with lifecycle awareness
 * and hands every GrammarListUiEvent to handleListEvent. That function either loads data or
 * navigates to the analysis, start, solution or buy-plan destinations. The stateless
 * GrammarListScreen asks for the first data load, then MainUi builds a lazy list with a progress
 * card, a sticky header and drill cards for each chapter, and closing content. ChapterCard chooses
 * its buttons from the drill's TestStatus, and btnText and SubmitButtons supply the labels and the
 * three-way submitted row.
 */
package com.quararo.smartread.presentation.ui.grammar

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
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
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.GRDrill
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.mastery.MasteryAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.grammarGreen
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight

/**
 * Stateful entry point that links the view model and app navigation to the stateless
 * GrammarListScreen, so the inner screen can be previewed with plain state and a callback.
 */
@Composable
fun GrammarListScreenRoot(
    appState: SmartReadAppState,
    viewModel: GrammarViewModel,
    args: GrammarListScreenArgs
) {
    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so the
    // list stops updating while the screen is in the background.
    val listUiState by viewModel.listUiState.collectAsStateWithLifecycle()

    // Keyed on Unit, so the screen args go to the view model once when this composable enters
    // composition, not on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadListArgs(args)
    }

    GrammarListScreen(
        uiState = listUiState,
        onEvent = {
            handleListEvent(viewModel, args, appState, it)
        }
    )
}

/**
 * Routes each GrammarListUiEvent to the view model or the app state; the args are used only by
 * LoadInitialData, which loads the list for args.id.
 */
private fun handleListEvent(
    viewModel: GrammarViewModel,
    args: GrammarListScreenArgs,
    appState: SmartReadAppState,
    it: GrammarListUiEvent
) {
    when (it) {
        // The drill's utsr, id and both type flags are copied into the analysis route, so the
        // analysis screen can tell a rapid-fire drill from a mastery test.
        GrammarListUiEvent.LoadInitialData -> viewModel.loadGrammarListData(args.id)
        is GrammarListUiEvent.NavigateToAnalysis -> appState.navigate(
            Screen.SRGrammarAnalysis.getRoute(
                MasteryAnalysisArgs(
                    utsr = it.drill.utsr,
                    testId = it.drill.id,
                    isGrammarRapid = it.drill.isRapidFire,
                    isGrammarMastery = it.drill.isSmartReadMasteryTest
                )
            )
        )

        is GrammarListUiEvent.NavigateToDrill -> {
            // A BUY_NOW drill opens the buy-plan flow instead of the start screen; any other
            // status, including LOCKED if such an event arrives, builds a start route that carries
            // the status.
            if (it.data.status == TestStatus.BUY_NOW) {
                appState.mainChannel.navigateToBuyPlan()
            } else
                appState.navigate(
                    Screen.SRGrammarStart.getRoute(
                        GrammarStartScreenArgs(
                            testId = it.data.id,
                            utsr = it.data.utsr,
                            status = it.data.status,
                            isSmartReadMastery = it.data.isSmartReadMasteryTest,
                            isRapidFire = it.data.isRapidFire
                        )
                    )
                )
        }

        is GrammarListUiEvent.NavigateToSolution -> {
            // The drill name is passed as the solution screen's title.
            appState.navigate(
                Screen.SRGrammarSolution.getRoute(
                    SolutionScreenArgs(
                        testId = it.drill.id,
                        utsr = it.drill.utsr,
                        isMasterySolution = it.drill.isSmartReadMasteryTest,
                        title = it.drill.name
                    )
                )
            )
        }

        GrammarListUiEvent.NavigateUp -> appState.navigateUp()
        GrammarListUiEvent.OnBuyClick -> appState.mainChannel.navigateToBuyPlan()
    }
}

/**
 * Stateless screen: it needs only the current state and an event sink, and it requests its own
 * first load.
 */
@Composable
fun GrammarListScreen(
    uiState: GrammarListUiState,
    onEvent: (GrammarListUiEvent) -> Unit
) {
    // Fires LoadInitialData once per entry into composition; together with handleListEvent this
    // calls loadGrammarListData with the root's args.id.
    LaunchedEffect(key1 = Unit) {
        onEvent(GrammarListUiEvent.LoadInitialData)
    }

    MainUi(uiState, onEvent)
}

@Composable
private fun MainUi(
    state: GrammarListUiState,
    onEvent: (GrammarListUiEvent) -> Unit
) {
    // The top bar and the list share a Box, so the list is pushed down by topBarHeight to start
    // below the bar instead of being drawn under it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
    ) {

        GeneralTopBar(
            title = "",
            onBack = { onEvent(GrammarListUiEvent.NavigateUp) }
        )

        // No bottom content padding is given, so the last item sits directly at the list's end;
        // spacedBy puts halfGeneralPadding between every pair of items, headers included.
        LazyColumn(
            modifier = Modifier
                .padding(top = topBarHeight)
                .fillMaxSize(),
            contentPadding = PaddingValues(
                start = halfGeneralPadding,
                top = halfGeneralPadding,
                end = halfGeneralPadding
            ),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            // The first list item is the overall progress content, built from the whole state and
            // invoked with this item's scope.
            item {
                ChapterProgressItem(state)(this)
            }

            // For each chapter, a sticky header is added and then one lazy item per drill, so a
            // chapter's header stays pinned while its drills scroll underneath it.
            state.items.forEach { chapter ->
                stickyHeader {
                    // The header content is invoked with the header scope and a fixed index of 0,
                    // because a sticky header holds exactly one item.
                    StickyHeaderContent(chapter)(this, 0)
                }

                // The whole drill list and the position are passed, so the card helper picks its
                // own drill; for a chapter with 3 drills, indexes 0, 1 and 2 are rendered.
                items(
                    count = chapter.drills.size,
                ) { index ->
                    ChapterCardItem(chapter.drills, onEvent)(this, index)
                }
            }

            // Closing item after all chapters; it gets the state and the event callback.
            item {
                CrossFadeContent(state, onEvent)(this)
            }
        }
    }
}

/**
 * Expandable chapter card with an animated progress bar; the experimental opt-in is needed for the
 * clickable Card overload.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun ChapterProgress(
    name: String,
    description: ArrayList<String>,
    progress: Float
) {
    // Expansion is local UI state kept by remember, so it resets when this card leaves
    // composition.
    var expand by remember {
        mutableStateOf(false)
    }
    // When progress changes, the bar animates from its old value instead of jumping;
    // LinearProgressIndicator expects a fraction from 0 to 1, e.g. 0.25 fills a quarter of the
    // bar.
    val animateProgressState by animateFloatAsState(targetValue = progress, label = "")

    Card(
        modifier = Modifier,
        elevation = 4.dp,
        onClick = { expand = !expand }
    ) {
        Column(
            modifier = Modifier.padding(
                bottom = generalPadding
            )
        ) {
            Row(
                modifier = Modifier
            ) {
                Text(
                    text = name,
                    color = MaterialTheme.colors.primaryTextColor,
                    modifier = Modifier
                        .padding(
                            start = generalPadding,
                            top = generalPadding
                        )
                        .weight(1f),
                    style = MaterialTheme.typography.h4
                )

                Icon(
                    modifier = Modifier
                        .graphicsLayer {
                            // The same down-arrow icon is rotated 180 degrees to point up while
                            // the card is expanded.
                            rotationZ = if (expand) 180f else 0f
                        }
                        .padding(quarterGeneralPadding),
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = null,
                    tint = MaterialTheme.colors.onBackground
                )
            }

            Spacer(modifier = Modifier.height(halfGeneralPadding))

            Box(
                modifier = Modifier
                    .padding(
                        horizontal = generalPadding
                    )
            ) {
                LinearProgressIndicator(
                    progress = animateProgressState,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(8.dp),
                    color = grammarGreen,
                    strokeCap = StrokeCap.Round
                )
            }

            // The description list only appears when expanded, and it slides in and out with
            // AnimatedVisibility's default enter and exit transitions.
            AnimatedVisibility(visible = expand) {
                ChapterProgressDescription(description)(this)
            }
        }
    }
}

/**
 * Card for a single drill; the five callbacks are wired by the caller, and the drill's status
 * decides which of them a button can reach.
 */
@Composable
internal fun ChapterCard(
    grDrill: GRDrill,
    onBuyClick: () -> Unit,
    onSolutionClick: () -> Unit,
    onAnalysisClick: () -> Unit,
    onStartClick: () -> Unit
) {
    Card(modifier = Modifier) {
        Column(
            modifier = Modifier.padding(halfGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
        ) {
            Row(
                modifier = Modifier
                    .padding(
                        bottom = quarterGeneralPadding
                    ),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
                ) {
                    Text(
                        text = "Lesson",
                        color = MaterialTheme.colors.secondaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                    Text(
                        text = grDrill.name,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                }

                // Only LOCKED drills get the lock icon, and for them the when below draws no
                // button, so a locked card cannot be acted on.
                if (grDrill.status == TestStatus.LOCKED)
                    Icon(
                        modifier = Modifier.size(36.dp),
                        painter = painterResource(R.drawable.lock),
                        contentDescription = null,
                        tint = Color.Unspecified
                    )
            }

            when (grDrill.status) {
                TestStatus.LOCKED -> {}

                // A drill that must be bought shows one button with the status's own text and
                // colour, wired to onBuyClick.
                TestStatus.BUY_NOW -> {
                    DrillFilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = grDrill.status.text,
                        height = 40.dp,
                        containerColor = grDrill.status.color,
                        textStyle = MaterialTheme.typography.button.copy(fontSize = scaledSp(14)),
                        shape = MaterialTheme.shapes.medium,
                        onClick = onBuyClick
                    )
                }

                TestStatus.SUBMIT -> {

                    // Submitted rapid-fire or mastery drills get the solution, analysis and retake
                    // row; a submitted drill of any other kind only offers a Retake button that
                    // calls onStartClick.
                    if (grDrill.isRapidFire || grDrill.isSmartReadMasteryTest)
                        SubmitButtons(
                            onAnalysisClick = onAnalysisClick,
                            onSolutionClick = onSolutionClick,
                            onStartClick = onStartClick
                        )
                    else
                        DrillFilledButton(
                            modifier = Modifier.fillMaxWidth(),
                            text = "Retake",
                            height = 40.dp,
                            containerColor = grDrill.status.color,
                            textStyle = MaterialTheme.typography.button.copy(fontSize = scaledSp(14)),
                            shape = MaterialTheme.shapes.medium,
                            onClick = onStartClick
                        )
                }

                else -> {
                    // Every remaining status shows one start button whose label comes from
                    // btnText, and it is disabled when the status is not active.
                    DrillFilledButton(
                        modifier = Modifier.fillMaxWidth(),
                        text = btnText(grDrill),
                        height = 40.dp,
                        containerColor = grDrill.status.color,
                        textStyle = MaterialTheme.typography.button.copy(fontSize = scaledSp(14)),
                        enabled = grDrill.status.isActive,
                        shape = MaterialTheme.shapes.medium,
                        onClick = onStartClick,
                    )
                }

            }
        }
    }
}

/**
 * Resume statuses get a label that depends on the drill type; rapid fire is checked before
 * mastery, so a drill with both flags reads "Resume Rapid Fire". Any other status keeps its own
 * text.
 */
private fun btnText(grDrill: GRDrill): String {
    return when (grDrill.status) {
        // R_VOCAB and RESUME_QUES map to the same three labels, e.g. a RESUME_QUES drill that is
        // neither rapid fire nor mastery reads "Resume Rule".
        TestStatus.R_VOCAB -> {
            if (grDrill.isRapidFire)
                "Resume Rapid Fire"
            else if (grDrill.isSmartReadMasteryTest)
                "Resume Test"
            else
                "Resume Rule"
        }

        TestStatus.RESUME_QUES -> {
            if (grDrill.isRapidFire)
                "Resume Rapid Fire"
            else if (grDrill.isSmartReadMasteryTest)
                "Resume Test"
            else "Resume Rule"
        }

        else -> {
            grDrill.status.text
        }
    }

}

/**
 * A row of three icon buttons with the SUBMIT status colour as a rounded background.
 */
@Composable
private fun SubmitButtons(
    modifier: Modifier = Modifier,
    onSolutionClick: () -> Unit,
    onAnalysisClick: () -> Unit,
    onStartClick: () -> Unit
) {
    // The row is clipped before the background is drawn, so the SUBMIT colour follows the medium
    // shape's rounded corners.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(36.dp)
            .clip(MaterialTheme.shapes.medium)
            .background(TestStatus.SUBMIT.color),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = androidx.compose.ui.Alignment.CenterVertically
    ) {

        // One pass per cell: index 0 is the tick icon, 1 the graph icon and 2 the repeat icon.
        for (i in 0..2) {
            val resource = when (i) {
                0 -> {
                    R.drawable.tick_circle_svgrepo_com

                }

                1 -> {
                    R.drawable.ic_graph

                }

                2 -> {
                    R.drawable.ic_repeat
                }

                else -> 0
            }
            // Each cell has weight 1f, so the three cells share the row width equally, and each is
            // clickable over its whole area, not just its icon.
            Box(Modifier
                .fillMaxSize()
                .weight(1f)
                .clickable(
                    onClick = {
                        when (i) {
                            0 -> onSolutionClick()
                            1 -> onAnalysisClick()
                            2 -> onStartClick()
                        }
                    }
                ), contentAlignment = androidx.compose.ui.Alignment.Center) {
                Icon(
                    painter = painterResource(resource),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = Color.White
                )
            }

            // A divider follows cells 0 and 1 but not the last one, so three cells get two
            // separators.
            if (i != 2) {
                VerticalDivider(color = Color.Gray)
            }
        }
    }
}

/**
 * Preview of the screen content inside the app theme.
 */
@Preview
@Composable
private fun MainScreenPreview() {
    SmartReadTheme {
        grammarListPreviewScaffold()
    }
}
