/*
 * Shows a list of past drill attempts, with one tab for each quiz type. DrillHistoryRoot collects
 * the view model's UI state and routes events: the two navigation events go to the app state, and
 * every other event goes to the view model. DrillHistoryScreen requests a load once, when it
 * enters the composition, if the status is still Idle. MainUi then draws the top bar and a
 * status-driven cross-fade, with tab content built by drillHistoryPagerContent. Each entry's card
 * changes its clickability, badge and stats row according to the drill's status.
 */
package com.quararo.speed_drills.presentation.ui.drillHistory

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.foundation.background
import androidx.compose.foundation.border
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
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.speed_drills.R
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.DrillHistory
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.viewModel.DrillHistoryViewModel
import com.quararo.speed_drills.utils.DrillStatus
import com.quararo.speed_drills.utils.QuizType

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.GeneralLazyColumn
import com.quararo.speed_drills.presentation.component.SpeedDrillTab
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.secondaryTextColor

@Composable
fun DrillHistoryRoot(
    appState: SpeedDrillsAppState,
    viewModel: DrillHistoryViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops observing the flow while it is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // NavigateUp and NavigateToDrillResult are handled here and never reach the view model; every
    // other event, including the LoadData sent on entry and on retry, falls through to
    // viewModel.onEvent.
    val onEvent = { event: DrillHistoryEvent ->
        when (event) {
            DrillHistoryEvent.NavigateUp -> {
                appState.navigateUp()
            }

            is DrillHistoryEvent.NavigateToDrillResult -> {
                // The result screen receives its input only through the route string that getRoute
                // builds from the event's args.
                appState.navigate(Screens.SDQuizResult.getRoute(event.args))
            }

            else -> {
                viewModel.onEvent(event)
            }
        }
    }
    // DrillHistoryScreen takes only plain state and a callback, so the UI below can run without a
    // view model, as the previews do with MainUi.
    DrillHistoryScreen(state, onEvent)
}

@Composable
internal fun DrillHistoryScreen(
    state: DrillHistoryUiState,
    onEvent: (DrillHistoryEvent) -> Unit
) {
    // Keyed on Unit, the effect runs once per entry into the composition, not on every
    // recomposition. It checks the status captured at that moment, so a screen that is already
    // loading or loaded does not start a second load.
    LaunchedEffect(Unit) {
        // Automatically called when this composable enters the composition
        if (state.status == Status.Idle) {
            onEvent(DrillHistoryEvent.LoadData)
        }
    }

    MainUi(state, onEvent)
}

@Composable
private fun MainUi(
    uiState: DrillHistoryUiState,
    onEvent: (DrillHistoryEvent) -> Unit
) {

    // statusBarsPadding keeps the top bar below the system status bar.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .statusBarsPadding()
    ) {
        // Back presses are sent as NavigateUp, which DrillHistoryRoot turns into
        // appState.navigateUp.
        GeneralTopBar(
            title = "Drill History",
            fontSize = 20.sp,
            contentPadding = PaddingValues(horizontal = halfGeneralPadding),
            onBack = { onEvent(DrillHistoryEvent.NavigateUp) },
        )

        // The layout switches on uiState.status. Retry sends LoadData again, and DrillHistoryRoot
        // forwards that event to the view model.
        CrossFadeLayout(
            status = uiState.status,
            onRetryClick = {
                onEvent(DrillHistoryEvent.LoadData)
            }
        ) {
            // The tab titles follow the declaration order of QuizType.entries, so adding or
            // reordering a QuizType changes the tabs.
            SpeedDrillTab(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(top = halfGeneralPadding),
                tabTitles = QuizType.entries.map { it.displayValue },
                content = drillHistoryPagerContent(uiState, onEvent)
            )
        }

    }
}

@Composable
internal fun DrillListUi(
    list: List<DrillHistory>,
    onItemClick: (DrillHistory) -> Unit
) {
    // The header adds a single Divider item above the cards. The content lambda wraps every
    // DrillHistory in a card whose click reports that same item.
    GeneralLazyColumn(
        modifier = Modifier.padding(top = halfGeneralPadding),
        horizontalPadding = halfGeneralPadding,
        verticalPadding = halfGeneralPadding,
        items = list,
        header = {
            item {
                Divider(
                    thickness = quarterGeneralPadding
                )
            }
        },
        content = { modifier, drillHistory, _ ->
            DrillHistoryCard(
                modifier = modifier,
                drillHistory = drillHistory,
                onClick = {
                    onItemClick(drillHistory)
                }
            )
        }
    )
}

/**
 * The clickable Surface overload with onClick is experimental in Material 1.x, which is why the
 * opt-in is required.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun DrillHistoryCard(
    modifier: Modifier = Modifier,
    drillHistory: DrillHistory,
    onClick: () -> Unit
) {
    val cardShape = MaterialTheme.shapes.medium
    // Only drills with status Submit are enabled. For any other status the click is disabled and
    // onClick never fires. The chevron below follows the same condition.
    Surface(
        modifier = modifier,
        enabled = drillHistory.status == DrillStatus.Submit,
        shape = cardShape,
        onClick = onClick
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding)
                .padding(top = halfGeneralPadding)
        ) {
            // Top row: Title and status
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Text(
                        text = drillHistory.displayTitle(),
                        color = primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    Text(
                        text = drillHistory.timeStamp,
                        color = secondaryTextColor,
                        style = MaterialTheme.typography.subtitle1
                    )
                }
                // Status indicator
                if (drillHistory.status == DrillStatus.Submit) {
                    // The chevron marks the card as tappable. With a null contentDescription,
                    // accessibility services skip it.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        contentDescription = null,
                        tint = MaterialTheme.colors.onBackground
                    )
                } else {
                    // Every status other than Submit gets a red outlined badge showing
                    // status.displayValue. Clip, border and background all use roundedCorner, so
                    // the fill and the outline share one shape.
                    Box(
                        modifier = Modifier
                            .clip(MaterialTheme.shapes.roundedCorner)
                            .border(1.dp, colorThemeRed, MaterialTheme.shapes.roundedCorner)
                            .background(colorThemeRed.copy(alpha = 0.12f), MaterialTheme.shapes.roundedCorner)
                            .padding(halfGeneralPadding, quarterGeneralPadding)
                    ) {
                        Text(
                            text = drillHistory.status.displayValue,
                            color = MaterialTheme.colors.onBackground,
                            style = MaterialTheme.typography.subtitle1
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            
            // Pause and Start replace the stats with a hint. Every other status, Submit included,
            // shows the stats row. A non-Submit status that is neither Pause nor Start therefore
            // shows both the badge and the stats.
            if (drillHistory.status == DrillStatus.Pause || drillHistory.status == DrillStatus.Start) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(halfGeneralPadding, quarterGeneralPadding),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "Complete the drill to view Result",
                        style = MaterialTheme.typography.body1,
                        color = Color(0xFFFF9800)
                    )
                }
            } else {
                // Stats row
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // The index picks the cell: 0 is marks, 1 is accuracy, and 2 is total
                    // questions. The values are joined by plain string concatenation, so each
                    // shows its toString form without formatting.
                    repeat(3) { 
                        val (iconRes, text) = when(it) {
                            0 -> painterResource(R.drawable.check_circle_svgrepo_com) to "Marks: " + drillHistory.marks
                            1 -> painterResource(R.drawable.accuracy) to "Acc: " + drillHistory.displayAccuracy()
                            else -> painterResource(R.drawable.history_question) to "Ques: " + drillHistory.totalQues
                        }
                        Row(
                            modifier = Modifier,
                            horizontalArrangement = Arrangement.spacedBy(4.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // Color.Unspecified keeps the drawable's own colours instead of
                            // tinting the icon with the current content colour.
                            Icon(
                                painter = iconRes,
                                contentDescription = null,
                                modifier = Modifier.size(18.dp),
                                tint = Color.Unspecified
                            )
                            Text(
                                text = text,
                                modifier = Modifier,
                                color = primaryTextColor,
                                style = MaterialTheme.typography.body1
                            )
                        }
                    }
                }
            }
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            // Chapter tags
            SingleLineRow(drillHistory.chapter)
            Spacer(modifier = Modifier.height(halfGeneralPadding))
        }
    }
}

/**
 * Shows at most the first two chapters as chips, then a "+N" count for the rest. For example, 5
 * chapters give two chips and "+3", exactly 2 give no counter, and an empty list gives an empty
 * row.
 */
@Composable
fun SingleLineRow(chapters: List<Chapter>) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // getOrNull returns null instead of throwing when the list has fewer than one or two
        // entries, and the let calls below then skip the chip.
        val chapter1 = chapters.getOrNull(0)
        val chapter2 = chapters.getOrNull(1)

        chapter1?.let {
            ChapterChip(chapter = it)
        }

        chapter2?.let {
            ChapterChip(chapter = it)
        }

        if (chapters.size > 2) {
            Text(
                text = "+${chapters.size - 2}",
                color = Color.White,
                style = MaterialTheme.typography.subtitle1
            )
        }
    }
}

/**
 * Draws a bordered, rounded chip with the chapter title in white on the theme background.
 */
@Composable
private fun ChapterChip(
    modifier: Modifier = Modifier,
    chapter: Chapter
){
    Box(
        modifier = modifier
            .border(1.dp, dividerColor, MaterialTheme.shapes.roundedCorner)
            .background(MaterialTheme.colors.background, MaterialTheme.shapes.roundedCorner)
            .padding(halfGeneralPadding, 4.dp)
    ) {
        Text(
            text = chapter.title,
            color = Color.White,
            style = MaterialTheme.typography.subtitle1
        )
    }
}

/**
 * Uses status Submit and an empty chapter list, so the preview shows the chevron and the stats row
 * with no chapter chips.
 */
@Preview
@Composable
private fun PreviewDrillHistoryCard() = SpeedDrillsTheme {
    DrillHistoryCard(
        drillHistory = DrillHistory("", "24 Aug 2023, 07:00 Pm", 1, 5.0, 60.0, QuizType.SoloDrill, 10, emptyList(), DrillStatus.Submit),
        onClick = {}
    )
}

/**
 * Calls MainUi directly, so the LaunchedEffect in DrillHistoryScreen never runs. What appears
 * depends on the default status of DrillHistoryUiState.
 */
@Preview
@Composable
private fun DrillHistoryScreenPreview() = SpeedDrillsTheme {
    MainUi(uiState = DrillHistoryUiState(), onEvent = {})
}
