/*
 * Renders the grammar part of the home screen. GrammarHomeLayout asks for grammar data once while
 * the status is Idle, copies the list's scroll offset into the caller's elevation flag, and shows
 * GrammarMainListLayout inside a CrossFadeLayout keyed on grammarStatus. GrammarMainListLayout
 * builds one LazyColumn with a banner item, a sticky header item and a pager item, and hands the
 * same PagerState to the header and the pager so both follow one page index. GrammarHeader moves
 * that pager when a tab is tapped. ChapterStatusCard and ChapterDetailsCard each show a chapter
 * with a ChapterImage badge and a CircularProgress ring built from completed divided by
 * noOfDrills.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quararo.smartread.domain.entities.ChapterDetails
import com.quararo.smartread.domain.entities.ChapterStatus
import com.quararo.smartread.utils.RcStatsTab
import kotlin.math.roundToInt
import kotlinx.coroutines.launch
import smk.smartkeeda.shared.util.safeDivide
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.ParseHtml
import smk.smartkeeda.ui.component.scaledSp
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.lightGreen
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner

@Composable
fun GrammarHomeLayout(
    uiState: HomeUiState,
    showElevation: MutableState<Boolean>,
    onEvent: (HomeEvent) -> Unit
) {
    // Created here and passed down, so the elevation observer and the LazyColumn read the same
    // scroll position.
    val listState = rememberLazyListState()

    // snapshotFlow emits whenever the offset inside the first visible item changes. Only that
    // offset is checked, not the item index, so 0 gives false and 12 gives true. A later item
    // resting exactly at the top also gives false.
    LaunchedEffect(key1 = listState) {
        // observer for the elevation of the tab
        snapshotFlow { listState.firstVisibleItemScrollOffset }
            .collect { showElevation.value = it > 0 }
    }

    // The Unit key runs this once each time the layout enters composition. Loading is requested
    // only if the status is still Idle at that moment, so a screen that already holds data or is
    // loading is not reloaded.
    LaunchedEffect(key1 = Unit) {
        if (uiState.grammarStatus == Status.Idle) {
            onEvent(HomeEvent.LoadGrammarData)
        }
    }

    // The retry callback sends the same load event as the first request, whatever the current
    // status.
    CrossFadeLayout(
        modifier = Modifier.fillMaxSize(),
        status = uiState.grammarStatus,
        onRetryClick = { onEvent(HomeEvent.LoadGrammarData) }
    ) {
        // The Triple's first, second and third values are passed by position, so their order must
        // match the event's parameters.
        GrammarMainListLayout(uiState, listState) {
            onEvent(HomeEvent.NavigateToGrammarStart(it.first, it.second, it.third))
        }
    }
}

@Composable
fun GrammarMainListLayout(
    uiState: HomeUiState,
    listState: LazyListState,
    onclick: (Triple<String, String, String>) -> Unit
) {
    // The page count is a lambda, so it reads grammarTabItems.size again when the list changes.
    // The state is created here so the sticky header and the pager item share one instance.
    val pagerState = rememberPagerState(pageCount = { uiState.grammarTabItems.size })
    // spacedBy puts halfGeneralPadding between the three items. The bottom content padding is a
    // full generalPadding, so the last item keeps extra space below it.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(
            start = halfGeneralPadding,
            top = halfGeneralPadding,
            end = halfGeneralPadding,
            bottom = generalPadding
        ),
        verticalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        item { GrammarMainBannersItem(uiState) }
        // The sticky header stays pinned at the top while the pager item below it scrolls.
        stickyHeader { GrammarMainStickyHeader(pagerState = pagerState, uiState = uiState) }
        item { GrammarMainPagerItem(uiState, pagerState, onclick = onclick) }
    }
}

/**
 * Previews the header with two pages and no tabs, inside the app theme.
 */
@Preview
@Composable
private fun MainScreenPreview() {
    SmartReadTheme {
        // With an empty list no Tab composables are emitted, so only the empty row is drawn.
        GrammarHeader(
            pagerState = rememberPagerState { 2 },
            tabsItems = emptyList()
        )
    }
}

@Composable
fun GrammarHeader(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    tabsItems: List<RcStatsTab>
) {
    // The scope is tied to this composable, so a tab-click animation still running when the header
    // leaves composition is cancelled.
    val scope = rememberCoroutineScope()
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(MaterialTheme.colors.background),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // selectedTabIndex reads currentPage, so a pager swipe also moves the tab selection. The
        // indicator looks up tabPositions[currentPage], so tabsItems needs an entry for every page
        // the pager can show.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = modifier
                .zIndex(5f)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .height(42.dp),
            backgroundColor = Color.Unspecified,
            edgePadding = quarterGeneralPadding,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage]),
                    height = 2.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
            tabs = {
                tabsItems.forEachIndexed { index, tab ->
                    Tab(selected = pagerState.currentPage == index,
                        onClick = {
                            scope.launch { pagerState.animateScrollToPage(index) }
                        },
                        modifier = Modifier
                            .wrapContentWidth()
                            .zIndex(4f),
                        text = {
                            RcStatsTabTitle(tab)
                        })

                }
            })
    }
}

/**
 * Chapter summary card. isPrevious selects a green "Completed" badge or a red "In Progress" badge.
 * The ring shows safeDivide(completed, noOfDrills) as a Float: 3 completed of 4 drills gives 0.75,
 * which is drawn as 75%.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChapterStatusCard(
    modifier: Modifier = Modifier,
    item: ChapterStatus,
    onclick: () -> Unit
) {


    Card(
        onClick = onclick,
        modifier = modifier,
        elevation = 4.dp
    ) {
        // The fixed height of 100.dp leaves room for the 60.dp badge and the 65.dp ring. The
        // weighted column takes the width left between them.
        Row(
            modifier = Modifier
                .height(100.dp)
                .fillMaxWidth()
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ChapterImage(text = item.imageLogo)
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = item.name,
                    color = MaterialTheme.colors.primaryTextColor,
                    style = MaterialTheme.typography.h4
                )
                // Clipping and the border use the same rounded shape, so the outline follows the
                // clipped corners. The border colour follows the same isPrevious test as the text.
                Box(
                    modifier = Modifier
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .border(
                            1.dp,
                            if (item.isPrevious) lightGreen else colorThemeRed,
                            MaterialTheme.shapes.roundedCorner
                        )
                        .padding(
                            horizontal = quarterGeneralPadding + 4.dp,
                            vertical = quarterGeneralPadding
                        ),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = if (item.isPrevious) {
                            "Completed"
                        } else {
                            "In Progress"
                        },
                        color = if (item.isPrevious) {
                            lightGreen
                        } else {
                            colorThemeRed
                        },
                        style = MaterialTheme.typography.subtitle1
                    )
                }
            }
            // Completed is divided by noOfDrills, so the ring grows as drills are completed.
            CircularProgress(progress = safeDivide(
                item.completed,
                item.noOfDrills
            ).toFloat())
        }
    }
}

/**
 * Chapter card that adds an HTML description under the header row. The status badge is drawn only
 * when isCompleted() is true; otherwise only the name sits beside the badge and ring.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ChapterDetailsCard(
    modifier: Modifier = Modifier,
    item: ChapterDetails,
    onclick: () -> Unit
) {

    Card(
        onClick = onclick,
        modifier = modifier
            .fillMaxWidth(),
        contentColor = Color.Unspecified,
        elevation = 4.dp
    ) {
        Column(
            modifier = Modifier
                .padding(halfGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {


            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Here the badge text comes from logoText, while ChapterStatusCard uses imageLogo.
                ChapterImage(text = item.logoText)
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        text = item.name,
                        color = MaterialTheme.colors.primaryTextColor,
                        style = MaterialTheme.typography.h4
                    )
                    if (item.isCompleted()) {
                        Box(
                            modifier = Modifier
                                .clip(MaterialTheme.shapes.roundedCorner)
                                .border(
                                    1.dp,
                                    if (item.isCompleted()) lightGreen else colorThemeRed,
                                    MaterialTheme.shapes.roundedCorner
                                )
                                .padding(
                                    horizontal = quarterGeneralPadding + 4.dp,
                                    vertical = quarterGeneralPadding
                                ),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = if (item.isCompleted()) {
                                    "Completed"
                                } else {
                                    "In Progress"
                                },
                                color = if (item.isCompleted()) {
                                    lightGreen
                                } else {
                                    colorThemeRed
                                },
                                style = MaterialTheme.typography.subtitle1
                            )
                        }
                    }

                }
                // Same ratio as in ChapterStatusCard: completed over noOfDrills, converted to
                // Float.
                CircularProgress(progress = safeDivide(
                    item.completed,
                    item.noOfDrills
                ).toFloat())
            }

            // Placed after the Row inside the padded column, so the parsed description spans the
            // card's full inner width below the header.
            ParseHtml(data = item.description)
        }
    }
}

/**
 * Circular black badge with white centred text at a scaled 20 size. clip comes before background,
 * so the fill is cut to the circle instead of filling the square.
 */
@Composable
fun ChapterImage(
    modifier: Modifier = Modifier,
    text: String,
    size: Dp = 60.dp
) {
    Box(
        modifier = modifier
            .clip(CircleShape)
            .size(size)
            .background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = Color.White,
            fontSize = scaledSp(20),
            style = MaterialTheme.typography.h2
        )
    }
}

/**
 * Progress ring with a label. A full dark grey track is drawn first, then the coloured arc on top
 * of it. The arc is thinner (5.dp against 6.dp), so the track shows at its edges, and round caps
 * soften the arc's ends.
 */
@Composable
private fun CircularProgress(
    progress: Float,
    size: Dp = 65.dp,
    color: Color = lightGreen
) {
    Box(
        modifier = Modifier
            .size(size),
        contentAlignment = Alignment.TopStart
    ) {
        // A constant progress of 1f draws a closed circle that serves as the background track.
        CircularProgressIndicator(
            progress = 1f,
            modifier = Modifier.fillMaxSize(),
            color = Color.DarkGray,
            strokeWidth = 6.dp
        )

        // Drawn second, so it sits above the track. Its length is the progress fraction of a full
        // turn.
        CircularProgressIndicator(
            progress = progress,
            modifier = Modifier.fillMaxSize(),
            color = color,
            strokeWidth = 5.dp,
            strokeCap = StrokeCap.Round
        )

        // The label rounds progress times 100: 0.666 becomes 66.6, which rounds to 67%. It is
        // centred explicitly, because the Box aligns its content to TopStart.
        Text(
            text = "${(progress * 100).roundToInt()}%",
            modifier = Modifier.align(Alignment.Center),
            color = primaryTextColor
        )
    }
}
