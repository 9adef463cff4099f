/*
 * Shows a quiz's questions as a scrollable list of solution cards under a row of filter chips, and
 * hides cards that do not match the chosen filter. When the chosen category has no questions, it
 * shows a message instead. The public SolutionListScreen collects state from ResultViewModel and
 * replaces its args with the navigation args. It sends NavigateUp to the app state and every other
 * event to the view model, and it opens the detail screen when the view model emits
 * NavigateToSolutionDetails. The private overload starts the first load, and MainContent builds
 * the top bar, chips, cards, empty message and bottom inset inside one LazyColumn.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.speed_drills.presentation.component.ParseHtmlArray
import com.quararo.speed_drills.presentation.component.QuizQuestionDetails
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.viewModel.ResultViewModel
import com.quararo.speed_drills.utils.SolutionFilterCategory
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.component.clickableSingle
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.ColorSurfaceDark
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.radiusBottomSheet

@Composable
fun SolutionListScreen(appState: SpeedDrillsAppState, viewModel: ResultViewModel, args: SolutionScreenArgs) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so the
    // screen stops reacting to state while it is in the background.
    val uiState by viewModel.solutionUiState.collectAsStateWithLifecycle()

    // Only NavigateToSolutionDetails is acted on here, and any other one-off event from this flow
    // is ignored.
    ObserveAsEvents(flow = viewModel.solutionOneOffEvent) {
        when (it) {
            SolutionOneOffEvent.NavigateToSolutionDetails -> {
                appState.navigate(Screens.SDSolutionDetail)
            }
            else -> Unit
        }
    }

    // The navigation args replace whatever args the view model state carries, so both the first
    // load and every retry ask for the udsr and quizType this screen was opened with.
    val localUiState = uiState.copy(args = args)

    SolutionListScreen(
        uiState = localUiState,
        onEvent = remember(appState, viewModel) {
            {
                when(it) {
                    // Navigation up is handled by the app state directly, and every other event,
                    // including filter changes and item taps, goes to the view model.
                    SolutionUiEvent.NavigateUp -> appState.navigateUp()
                    else -> viewModel.addSolutionEvent(it)
                }
            }
        }
    )
}

@Composable
private fun SolutionListScreen(uiState: SolutionUiState, onEvent: (SolutionUiEvent) -> Unit) {
    // The Unit key runs this once each time the screen enters composition, and the Idle check
    // skips the load when the view model state already has a non-Idle status.
    LaunchedEffect(key1 = Unit) {
        if (uiState.status == Status.Idle) {
            onEvent(SolutionUiEvent.LoadSolutionList(uiState.args.udsr, uiState.args.quizType))
        }
    }

    CrossFadeLayout(
        modifier = Modifier.statusBarsPadding(),
        status = uiState.status,
        onRetryClick = remember(uiState, onEvent) {
            { onEvent(SolutionUiEvent.LoadSolutionList(uiState.args.udsr, uiState.args.quizType)) }
        },
        successContent = { MainContent(state = uiState, onEvent = onEvent)}
    )
}

@Composable
private fun MainContent(state: SolutionUiState, onEvent: (SolutionUiEvent) -> Unit) {
    val listState = rememberLazyListState()

    Column(modifier = Modifier.fillMaxSize()) {
        GeneralTopBar(
            title = "Solution",
            onBack = remember(onEvent) { { onEvent(SolutionUiEvent.NavigateUp) } }
        )

        Divider(color = MaterialTheme.colors.surface)

        LazyColumn(
            contentPadding = PaddingValues(vertical = halfGeneralPadding),
            state = listState,
            content = remember(state, listState, onEvent) { {
                item {
                    TopContent(
                        uiState = state,
                        listState = listState,
                        onEvent = onEvent
                    )
                }

                item { Spacer(modifier = Modifier.height(radiusBottomSheet / 4)) }


                // Every question always has a list entry, and the filter only animates cards in or
                // out. As a result, index stays the position in the full solutionList. The third
                // question shows "Q3" and sends index 2 even when the two before it are hidden. A
                // question with a null status matches only the All filter.
                itemsIndexed(items = state.solutionList) { index, item ->
                    SolutionItem(
                        visible = state.quesStatusFilter == item.status?.filterCategory ||
                            state.quesStatusFilter == SolutionFilterCategory.All,
                        index = index + 1,
                        item = item,
                        onClick = { onEvent(SolutionUiEvent.NavigateToSolutionDetails(index)) }
                    )
                }

                // The empty-state message comes after all cards, so it appears where the hidden
                // cards would have been.
                item {
                    EmptyState(
                        uiState = state
                    )
                }

                // This spacer takes the height of the navigation bar, so the last entry can scroll
                // clear of it.
                item { Spacer(modifier = Modifier.navigationBarsPadding()) }
            } }
        )
    }
}

@Composable
internal fun ColumnScope.EmptyState(uiState: SolutionUiState) {
    val isEmpty = remember { mutableStateOf(false) }

    // Because the key is only the filter, the counts are read when the filter changes, and a later
    // change to a count alone does not re-run this.
    LaunchedEffect(key1 = uiState.quesStatusFilter) {
        isEmpty.value = false

        // All is never empty. For Correct with correctCount 0, isEmpty becomes true and the
        // message expands in.
        isEmpty.value = when(uiState.quesStatusFilter) {
            SolutionFilterCategory.All -> false
            SolutionFilterCategory.Correct -> uiState.correctCount == 0
            SolutionFilterCategory.InCorrect -> uiState.incorrectCount == 0
            SolutionFilterCategory.Skipped -> uiState.skippedCount == 0
        }
    }

    AnimatedVisibility(
        visible = isEmpty.value,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        // The fixed 700dp height gives the message a tall area below the collapsed cards to centre
        // in.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .height(700.dp)
                .padding(horizontal = generalPadding * 2),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = remember(uiState.quesStatusFilter) {
                    when(uiState.quesStatusFilter) {
                        SolutionFilterCategory.All -> ""
                        SolutionFilterCategory.Correct -> "You have no correct Answer"
                        SolutionFilterCategory.InCorrect -> "You have no incorrect Answer"
                        SolutionFilterCategory.Skipped -> "You have not skipped any Question"
                    }
                },
                color = Color.White,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h2
            )
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TopContent(uiState: SolutionUiState, listState: LazyListState, onEvent: (SolutionUiEvent) -> Unit) {
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = PaddingValues(horizontal = generalPadding),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        content = remember(uiState, onEvent) { {
            items(items = SolutionFilterCategory.entries) {
                TopContentItem(
                    isSelected = uiState.quesStatusFilter == it,
                    text = it.name,
                    onClick = remember(onEvent, it) { { onEvent(SolutionUiEvent.UpdateSolutionListFilter(it)) } }
                )
            }
        } },
    )
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun TopContentItem(isSelected: Boolean, text: String, onClick: () -> Unit) {
    FilterChip(
        selected = isSelected,
        onClick = onClick,
        colors = ChipDefaults.filterChipColors(
            backgroundColor = MaterialTheme.colors.surface,
            contentColor = MaterialTheme.colors.onBackground,
            selectedBackgroundColor = colorThemeRed
        )
    ) {
        Text(
            modifier =  Modifier.padding(horizontal = quarterGeneralPadding),
            text = text, style = MaterialTheme.typography.body1
        )
    }
}

@Composable
internal fun SolutionItem(visible: Boolean, index: Int, item: QuizQuestionDetails, onClick: () -> Unit) {
    AnimatedVisibility(
        visible = visible,
        enter = expandVertically(),
        exit = shrinkVertically(),
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = generalPadding, vertical = quarterGeneralPadding),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(6, 12, 12, 6))
                    .background(
                        color = MaterialTheme.colors.surface,
                        shape = RoundedCornerShape(4, 4, 12, 4)
                    )
                    .clickableSingle(onClick = remember(onClick) { { onClick() } })
                    .padding(top = quarterGeneralPadding)
                    .padding(horizontal = halfGeneralPadding, vertical = quarterGeneralPadding),
                verticalAlignment = Alignment.Top
            ) {
                Text(
                    text = "Q$index.",
                    style = MaterialTheme.typography.h5,
                )

                Spacer(modifier = Modifier.width(6.dp))

                // The weight lets the text column take the width left after the "Q" label. Its
                // 60dp height cap cuts long questions down to a short preview.
                Column(
                    modifier = Modifier
                        .weight(1.0f)
                        .heightIn(max = 60.dp)
                ) {
                    Text(
                        text = item.chapter.title,
                        style = MaterialTheme.typography.h5
                    )

                    Spacer(modifier = Modifier.height(3.dp))

                    // The spacer below the question fills this box with matchParentSize and lays
                    // the gradient over the preview. Its six colours are spread evenly, so the top
                    // 60% stays clear, the fade is half strength at 80% and it reaches full
                    // ColorSurfaceDark at the bottom.
                    Box(modifier = Modifier.alpha(0.6f), contentAlignment = Alignment.TopStart) {
                        val question = item.getQuestion(true).mainQuestion

                        // Bold tags are stripped from each HTML fragment, so every preview line
                        // renders in the same weight.
                        ParseHtmlArray(htmlArray = question.map {
                            it.replace("<b>","").replace("</b>", "")
                        } as ArrayList<String>, isHighlighted = true)
                        // Fades the bottom of the question preview into the surface colour
                        Spacer(modifier = Modifier
                            .matchParentSize()
                            .background(Brush.verticalGradient(
                                listOf(
                                    Color.Unspecified,
                                    Color.Unspecified,
                                    Color.Unspecified,
                                    Color.Unspecified,
                                    ColorSurfaceDark.copy(alpha = 0.5f),
                                    ColorSurfaceDark
                                )
                            ))
                        )
                    }
                }
            }

            // The result icon is pinned to the card's top-right corner only when the question has
            // a status. Unspecified tint keeps the drawable's own colours.
            item.status?. let {
                Icon(
                    painter = painterResource(id = it.icon),
                    contentDescription = null,
                    modifier = Modifier.align(Alignment.TopEnd),
                    tint = Color.Unspecified
                )
            }
        }
    }
}

@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    // The preview uses a default SolutionUiState and a no-op handler, so any load request the
    // screen sends is dropped.
    SpeedDrillsTheme {
        SolutionListScreen(uiState = SolutionUiState(),
            onEvent = {}
        )
    }
}
