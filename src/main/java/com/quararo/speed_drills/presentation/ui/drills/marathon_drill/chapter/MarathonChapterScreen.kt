/*
 * Builds the marathon drill's chapter-selection screen. The public composable collects the view
 * model's UI state and one-off events. It handles the two navigation events itself and forwards
 * every other event to the view model. A private overload starts the first chapter load and wraps
 * the content in a status-driven cross-fade. The content pairs category chips with a horizontal
 * pager that lists featured chapters above the rest on each page, adds a bottom sheet for
 * reviewing the selection, and shows a start button that is enabled only for two to five selected
 * chapters. Navigation to the quiz start screen happens when the view model emits
 * MoveToQuizInfoScreen, carrying the selection held in state at that moment.
 */
package com.quararo.speed_drills.presentation.ui.drills.marathon_drill.chapter

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ChipDefaults
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FilterChip
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.quararo.speed_drills.domain.entities.Category
import com.quararo.speed_drills.domain.entities.Chapter
import com.quararo.speed_drills.domain.entities.DrillDetails
import com.quararo.speed_drills.presentation.component.CollapsingToolbarLayout
import com.quararo.speed_drills.presentation.component.CustomCheckBox
import com.quararo.speed_drills.presentation.component.SelectedChapterSheet
import com.quararo.speed_drills.presentation.navigation.Screens
import com.quararo.speed_drills.presentation.state.SpeedDrillsAppState
import com.quararo.speed_drills.presentation.theme.SpeedDrillsTheme
import com.quararo.speed_drills.presentation.theme.topBarHeight
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonChapterOneOffEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.MarathonEvent
import com.quararo.speed_drills.presentation.ui.drills.marathon_drill.start.MarathonDrillStartArgs
import com.quararo.speed_drills.presentation.viewModel.MarathonViewModel

import kotlinx.coroutines.launch

import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.DrillFilledButton
import smk.smartkeeda.ui.component.M2BottomSheetLayout
import smk.smartkeeda.ui.component.ObserveAsEvents
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.gradientBackgroundColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.marathonIconBgColorList
import smk.smartkeeda.ui.theme.colorThemeRed

@Composable
fun MarathonChapterScreen(appState: SpeedDrillsAppState, viewModel: MarathonViewModel, args: DrillDetails) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The handler is remembered with state as a key, so it is rebuilt whenever state changes and
    // reads the current selectedChapters rather than the value from the first composition.
    ObserveAsEvents(flow = viewModel.oneOffEventFlow, onEvent = remember(appState, args, state) {
        {event:MarathonChapterOneOffEvent->
            when (event) {
                is MarathonChapterOneOffEvent.MoveToQuizInfoScreen -> {
                    // The start screen gets the chosen chapters together with the drill's id and
                    // time taken from the DrillDetails passed into this screen.
                    appState.navigate(
                        route = Screens.SDMarathonQuizStart.getRoute(
                            MarathonDrillStartArgs(
                                chapterSelected = state.selectedChapters,
                                drillId = args.id,
                                timeLimit = args.time
                            )
                        )
                    )
                }

                else -> Unit
            }
        }
    })

    // Only NavigateUp and NavigateToBuyPlan are handled here; all other events, such as
    // LoadChapters, OnChapterSelected and OnChapterSelectionCompleted, go to
    // viewModel.addQuizEvent.
    MarathonChapterScreen(uiState = state, args = args, onEvent = remember(viewModel, appState) {
        {event:MarathonEvent->
            when (event) {
                MarathonEvent.NavigateUp -> appState.navigateUp()
                MarathonEvent.NavigateToBuyPlan -> appState.mainChannel.navigateToBuyPlan()
                else -> viewModel.addQuizEvent(event)
            }
        }
    })
}

@Composable
private fun MarathonChapterScreen(
    uiState: MarathonChapterUiState, args: DrillDetails, onEvent: (MarathonEvent) -> Unit
) {
    // With Unit as the key, this runs once each time the screen enters composition, and the Idle
    // check skips reloading when the state already holds loaded or failed data; a failure is
    // retried through onRetryClick instead.
    LaunchedEffect(key1 = Unit, block = {
        if (uiState.status == Status.Idle)
            onEvent(MarathonEvent.LoadChapters)
    })
    CrossFadeLayout(
        modifier = Modifier
            .fillMaxSize()
            .background(brush = Brush.verticalGradient(colors = gradientBackgroundColor))
            .statusBarsPadding(),
        status = uiState.status, onRetryClick = { onEvent(MarathonEvent.LoadChapters) }
    ) {
        // The title shown beside the toolbar icon is the drill time formatted by
        // args.displayDrillTime(), not a chapter or category name.
        MainContent(uiState, args.displayDrillTime(), onEvent)
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun MainContent(
    uiState: MarathonChapterUiState,
    title: String,
    onEvent: (MarathonEvent) -> Unit
) {
    // The sheet starts hidden; it is shown by tapping the selection bar and hidden by the sheet's
    // own callback, both through the coroutine scope because show and hide suspend.
    val sheetState = rememberModalBottomSheetState(initialValue = ModalBottomSheetValue.Hidden)
    val scope = rememberCoroutineScope()
    // Remembered so the randomly picked circle color stays the same across recompositions instead
    // of changing on every state update.
    val iconBgColor = remember { marathonIconBgColorList.random() }
    // The page count is a lambda over chapterMap's keys, so the pager follows the number of
    // categories after the chapters load.
    val pagerState = rememberPagerState {
        uiState.chapterMap.keys.size
    }

    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sheet contents read uiState.selectedChapters directly, so they track selection changes
        // made while the sheet is open.
        M2BottomSheetLayout(sheetContent = {
            SelectedChapterSheet(selectedChapter = uiState.selectedChapters,
                event = onEvent,
                hideSheet = {
                    scope.launch {
                        sheetState.hide()
                    }
                })
        }, sheetState = sheetState, modifier = Modifier.weight(1f), content = {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CollapsingToolbarLayout(
                    modifier = Modifier.weight(1f),
                    title = "Marathon Drill",
                    iconUi = {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            Box(
                                modifier = Modifier
                                    .size(generalPadding)
                                    .background(iconBgColor, CircleShape)
                            )
                            Text(
                                text = title,
                                modifier = Modifier.padding(start = halfGeneralPadding)
                            )
                        }
                    },
                    navigateUp = { onEvent(MarathonEvent.NavigateUp) },
                ) {
                    // Category tabs on top, one chapter list per category page below
                    val categories = uiState.chapterMap.keys.toList()
                    // The chips and the pager are driven by the same categories list, so chip
                    // index and page index always refer to the same category.
                    Column {
                        CategoryHorizontalLayout(pagerState, categories) { category ->
                            scope.launch {
                                // A chip tap finds its page by position in categories, so the
                                // first category scrolls to page 0 and the third to page 2.
                                pagerState.animateScrollToPage(categories.indexOf(category))
                            }
                        }
                        // Each page looks up its chapters by category, and a category with no
                        // entry renders as an empty list rather than failing.
                        HorizontalPager(state = pagerState) { page ->
                            ChapterVerticalListLayout(
                                chapters = uiState.chapterMap[categories[page]].orEmpty(),
                                selectedChapter = uiState.selectedChapters,
                                onEvent = onEvent
                            )
                        }
                    }
                }

                // The bar slides in from below its full height (offset it) once at least one
                // chapter is selected and slides back out when the selection is cleared.
                AnimatedVisibility(
                    visible = uiState.selectedChapters.isNotEmpty(),
                    enter = slideInVertically(initialOffsetY = { it }),
                    exit = slideOutVertically(targetOffsetY = { it })
                ) {
                    // Tapping anywhere on the bar opens the bottom sheet of selected chapters; the
                    // bar itself shows only the selection count.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { scope.launch { sheetState.show() } }
                            .padding(generalPadding),
                        horizontalArrangement = Arrangement.SpaceBetween,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(text = uiState.selectedChapters.size.toString())
                    }
                }
            }
        })

        Divider(
            modifier = Modifier,
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.3f)
        )
        // The range is inclusive, so 1 selected leaves the button disabled while 2 through 5
        // enable it; the chapter rows stop accepting new picks at 5.
        val isEnabled =
            uiState.selectedChapters.size >= 2 && uiState.selectedChapters.size <= 5
        // Remembered on onEvent so BottomContent receives the same lambda across recompositions
        // while the handler is unchanged.
        val onNavigateToQuizStartScreen = remember(onEvent) {
            {
                onEvent(MarathonEvent.OnChapterSelectionCompleted)
            }
        }
        BottomContent(
            isEnabled, onClick = onNavigateToQuizStartScreen
        )
    }
}

@Composable
private fun BottomContent(enabled: Boolean, onClick: () -> Unit) {
    // Navigation bar padding keeps the start button clear of the system bar at the bottom edge.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colors.surface)
            .navigationBarsPadding()
            .padding(generalPadding, halfGeneralPadding),
        contentAlignment = Alignment.TopStart
    ) {
        DrillFilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Start Marathon",
            enabled = enabled
        ) {
            onClick()
        }
    }
}

@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CategoryHorizontalLayout(
    pagerTabState: PagerState,
    category: List<Category>,
    onSelected: (Category) -> Unit
) {

    // The selected tab follows pagerTabState.currentPage, so swiping the pager also moves the
    // highlighted chip and scrolls the tab row.
    ScrollableTabRow(selectedTabIndex = pagerTabState.currentPage,
        modifier = Modifier
            .zIndex(4f)
            .fillMaxWidth()
            .padding(0.dp, halfGeneralPadding, 0.dp, 0.dp),
        backgroundColor = Color.Transparent,
        contentColor = Color.White,
        edgePadding = halfGeneralPadding + quarterGeneralPadding,
        indicator = {
            if (pagerTabState.currentPage < it.size) {
                // The guard skips the indicator when the current page has no tab position, for
                // example while there are no categories. The indicator is transparent, so the chip
                // color alone shows the selection.
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(it[pagerTabState.currentPage])
                        .fillMaxWidth(),
                    height = 1.dp,
                    color = Color.Transparent
                )
            }
        },
        divider = {}) {
        // Each chip's background animates between colorThemeRed for the current page and the
        // surface color for the others.
        category.forEachIndexed { index, category ->
            val backgroundColor by animateColorAsState(
                if (pagerTabState.currentPage == index) colorThemeRed else MaterialTheme.colors.surface
            )
            FilterChip(
                selected = pagerTabState.currentPage == index,
                onClick = { onSelected(category) },
                modifier = Modifier.padding(0.dp, 0.dp, halfGeneralPadding, 0.dp),
                colors = ChipDefaults.filterChipColors(
                    contentColor = MaterialTheme.colors.onBackground,
                    selectedBackgroundColor = backgroundColor,
                )
            ) {
                Text(category.title)
            }
        }
    }
}

@Composable
internal fun ChapterVerticalListLayout(
    modifier: Modifier = Modifier,
    chapters: List<Chapter>,
    selectedChapter: List<Chapter>,
    onEvent: (MarathonEvent) -> Unit
) {
    // remember has no keys here, so both filtered lists are computed on the page's first
    // composition and kept across later recompositions.
    val proChapters = remember {
        chapters.filter { it.isFeatured }
    }
    val freeChapters = remember {
        chapters.filterNot { it.isFeatured }
    }
    LazyColumn(
        modifier = modifier.fillMaxSize(), contentPadding = PaddingValues(
            top = halfGeneralPadding,
            bottom = topBarHeight
        )
    ) {

        // enable is false for every row once 5 chapters are selected. ChapterItems still enables
        // rows that are already selected, so at the limit chapters can be deselected but not
        // added.
        items(proChapters) { chapter ->
            ChapterItems(
                chapter = chapter,
                selected = selectedChapter.contains(chapter),
                enable = selectedChapter.size < 5,
                onClick = { onEvent(MarathonEvent.OnChapterSelected(chapter)) }
            )
        }
        // The separator appears only when featured chapters exist, so a page of free chapters
        // alone starts without a leading divider.
        item {
            if (proChapters.isNotEmpty()) {
                Divider(modifier = Modifier.padding(vertical = halfGeneralPadding))
            }
        }
        items(freeChapters) { chapter ->
            ChapterItems(
                chapter = chapter,
                selected = selectedChapter.contains(chapter),
                enable = selectedChapter.size < 5,
                onClick = { onEvent(MarathonEvent.OnChapterSelected(chapter)) }
            )
        }
    }
}

@Composable
internal fun ChapterItems(
    chapter: Chapter,
    selected: Boolean,
    enable: Boolean,
    onClick: () -> Unit
) {
    Box(modifier = Modifier) {
        // A badge is overlaid only for trending or coming-soon chapters, and the coming-soon icon
        // wins when both flags are set.
        if (chapter.trending || chapter.isComingSoon) {
            // zIndex 2 draws the badge above the row, and the translation moves it 10 pixels up
            // and 5 pixels left; graphicsLayer takes pixels, not dp.
            Box(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxWidth()
                    .matchParentSize()
                    .padding(vertical = 2.dp)
                    .graphicsLayer {
                        translationY = -10f
                        translationX = -5f
                    }
            ) {
                Image(
                    painter = painterResource(id = if (chapter.isComingSoon) com.quararo.speed_drills.R.drawable.ic_comingsoon else com.quararo.speed_drills.R.drawable.ic_trending),
                    contentDescription = null,
                    modifier = Modifier.fillMaxHeight()
                )
            }
        }
        // The whole row is a click target and sends the same onClick as the checkbox, which
        // produces an OnChapterSelected event for this chapter.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable { onClick() }
                .padding(vertical = quarterGeneralPadding, horizontal = generalPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(chapter.title, style = MaterialTheme.typography.h6)
            // A selected checkbox stays enabled even when enable is false, which is what lets a
            // chapter be removed at the five-chapter limit.
            CustomCheckBox(isSelected = selected, enabled = enable || selected, onClick = onClick)
        }
    }
}

@FontScalePreviews
@Composable
private fun DefaultScreenPreview() {
    SpeedDrillsTheme {
    }
}
