/*
 * Renders the revision screen, which lists weekly vocab revisions and, when the state holds them,
 * combo revisions and mastery tests, and turns card taps into navigation. VocabRevisionListRoot
 * collects the home UI state from the app state and reads a requested starting tab once. It passes
 * both to VocabRevisionScreen with a handler that sends revision and mastery card events to
 * navigation and forwards every other event to the main channel. VocabRevisionScreen picks one of
 * three layouts based on which lists are empty: a single vocab list, a tab pager, or a top bar
 * over a scrollable tab row. The cards defined here, MasteryTestCard and VocabRevisionCard, draw
 * borders coloured by status and report taps through an onClick callback as MyTestCardEvent
 * values.
 */
package com.quararo.smartread.presentation.ui.myTests

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.refactoredUi.revision.analysis.RevisionAnalysisArgs
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.presentation.ui.home.onMasteryTestClick
import com.quararo.smartread.utils.RevisionCategories
import kotlinx.coroutines.delay
import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.zIndex
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.quararo.smartread.R
import com.quararo.smartread.presentation.component.getElevationState
import smk.smartkeeda.ui.Status
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.EmptyContent
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.topBarHeight
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.produceState
import smk.smartkeeda.ui.component.GeneralTabLayout
import smk.smartkeeda.ui.component.ScrollableTabLayout as GeneralScrollableTabLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.sp
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.utils.TestStatus
import com.quararo.smartread.utils.TestStatus.SUBMIT
import com.quararo.smartread.utils.roundToMinutes
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.shared.util.VocabRevisionStatus
import smk.smartkeeda.ui.util.color
import androidx.annotation.DrawableRes
import smk.smartkeeda.ui.debug.FontScalePreviews
import smk.smartkeeda.ui.theme.SmartReadTheme

@Composable
fun VocabRevisionListRoot(appState: SmartReadAppState) {
    // Collecting with lifecycle awareness means the screen recomposes whenever the shared home
    // state emits, and it stops collecting while the lifecycle is below the started state.
    val uiState by appState.homeUiState.collectAsStateWithLifecycle()
    // Starts as null, so the first composition gets no requested category and the tab layouts fall
    // back to page 0 unless the category arrives before they read it. Keeping it in remember lets
    // the copied tab outlive the clearing of the shared field below.
    val initialTab = remember { mutableStateOf<RevisionCategories?>(null) }

    // Take the requested tab once, then clear it so later visits start from the default tab
    LaunchedEffect(Unit) {
        // LaunchedEffect(Unit) runs once each time this root enters composition. A later visit
        // re-reads the shared field, which is null by then unless something has set it again.
        initialTab.value = appState.vocabRevisionTab
        delay(300L)
        appState.vocabRevisionTab = null
    }

    // Revision card taps and mastery card taps are handled here with the app state so they can
    // navigate. Any other HomeEvent, such as the retry LoadRcData, goes on to the main channel
    // unchanged.
    VocabRevisionScreen(
        uiState = uiState,
        initialCategory = initialTab.value,
        onEvent = {
            when (it) {
                is HomeEvent.OnRevisionClick -> onVRevisionCardClick(appState, it.item, it.event)
                is HomeEvent.OnMasteryTestClick -> onMasteryTestClick(appState, it.data, it.event)
                else -> appState.mainChannel.homeEvent(it)
            }
        }
    )
}

/**
 * Maps a tapped option on a vocab revision card to a destination. Start builds the start route
 * from the whole item. Performance builds the analysis route from only the item's id and type.
 * BuyNow opens the purchase flow through the main channel.
 */
fun onVRevisionCardClick(appState: SmartReadAppState, item: VocabRevision, event: MyTestCardEvent) {
    when (event) {
        MyTestCardEvent.Start -> appState.navigate(Screen.SRVocabRevStart.getRoute(item))
        // Solution and Video taps on a vocab revision card do nothing (a revision has no video).
        MyTestCardEvent.Solution -> {}
        MyTestCardEvent.Performance -> appState.navigate(
            Screen.SRVocabRevAnalysis.getRoute(RevisionAnalysisArgs(item.id, item.type))
        )
        MyTestCardEvent.BuyNow -> appState.mainChannel.navigateToBuyPlan()
        MyTestCardEvent.Video -> {}
    }
}

@Composable
fun VocabRevisionScreen(
    uiState: HomeUiState,
    initialCategory: RevisionCategories? = null,
    onEvent: (HomeEvent) -> Unit
) {
    // Both lists empty means only the vocab list has anything to show, so the tab row is skipped
    // entirely.
    val singleTab =
        uiState.masteryList.isEmpty() && uiState.comboRevision.isEmpty()
    // This is checked after singleTab, so it is true only when exactly one of the two lists is
    // empty. For example, two mastery entries and no combo revisions give the DoubleTabLayout with
    // the tabs Vocab and Mastery. When both lists have entries, the final branch shows all three
    // tabs in a scrollable row.
    val secondTab =
        uiState.masteryList.isEmpty() || uiState.comboRevision.isEmpty()

    // The bottom padding reserves space equal to the bottom navigation bar height, so the last
    // list items are not hidden behind it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(bottom = bottomNavBarHeight),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        if (singleTab)
            SingleTabLayout(uiState, onEvent)
        else if (secondTab)
            DoubleTabLayout(
                uiState = uiState,
                initialCategory = initialCategory,
                onEvent = onEvent
            )
        else {
            GeneralTopBar(
                title = "Revision"
            )
            ScrollableTabLayout(
                uiState = uiState,
                initialCategory = initialCategory,
                onEvent = onEvent
            )
        }
    }

}

// This part of the VocabRevisionScreen file holds the single-tab layout, which stacks the top bar
// over the revision list, and the revision layout that shows the list or an empty message.
@Composable
private fun SingleTabLayout(
    state: HomeUiState,
    onEvent: (HomeEvent) -> Unit
) {
    // A Box lets the top bar and the list overlap. The bar's zIndex of 2 draws it, with its
    // elevation, above any list content scrolled under it.
    Box(modifier = Modifier.fillMaxSize()) {
        GeneralTopBar(
            modifier = Modifier.zIndex(2f),
            title = stringResource(R.string.vocab_revision),
            contentPadding = PaddingValues(horizontal = halfGeneralPadding, vertical = 0.dp),
            showElevation = true
        )

        // The top padding is the bar height plus a quarter padding, so the first card starts just
        // below the bar instead of underneath it.
        RevisionLayout(
            modifier = Modifier.padding(top = topBarHeight + quarterGeneralPadding),
            status = state.status,
            items = state.vocabRevision,
            onEvent = onEvent,
        )
    }
}


@Composable
fun RevisionLayout(
    modifier: Modifier = Modifier,
    status: Status,
    items: List<VocabRevision>,
    onEvent: (HomeEvent) -> Unit
) {
    // Only the list state of the elevation pair is needed here
    val (listState) = getElevationState()

    // CrossFadeLayout switches its content based on status. The retry lambda is remembered with
    // onEvent as the key, so recompositions reuse the same instance until the handler itself
    // changes.
    CrossFadeLayout(
        modifier = modifier,
        status = status,
        onRetryClick = remember(onEvent) { { onEvent(HomeEvent.LoadRcData) } },
    ) {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // An empty list shows the not-found message with its image scaled to fill the
                // width, instead of a blank list.
                if (items.isEmpty()) {
                    EmptyContent(
                        modifier = Modifier.fillMaxSize(),
                        imageRes = R.drawable.notfound,
                        title = "No Vocab Revision Quiz Available!",
                        description = "Weekly vocab revision, based on your performance in drills, is generated every Sunday.",
                        scale = ContentScale.FillWidth
                    )
                } else {
                    // Each card is drawn by RevisionLayoutItem with the modifier the column
                    // supplies, and the item index is ignored.
                    GeneralLazyColumn(
                        modifier = Modifier,
                        state = listState,
                        values = PaddingValues(vertical = halfGeneralPadding),
                        verticalPadding = halfGeneralPadding,
                        items = items,
                        content = { itemModifier, item, _ ->
                            RevisionLayoutItem(itemModifier, item, onEvent)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Draws the mastery test list under the same shared status as the vocab list, so loading or an
 * error shows in both tabs at once. There is no empty-state branch here. This layout is only
 * reached from a MasteryTest tab, and that tab is added only when masteryList is non-empty.
 */
@Composable
internal fun MasteryLayout(
    modifier: Modifier = Modifier,
    uiState: HomeUiState,
    onEvent: (HomeEvent) -> Unit
) {
    // Destructuring takes only the first part of the elevation state, the list scroll state, which
    // is handed to the lazy column below.
    val (listState) = getElevationState()
    CrossFadeLayout(
        modifier = modifier,
        status = uiState.status,
        onRetryClick = remember(onEvent) {
            { onEvent(HomeEvent.LoadRcData) }
        }

    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            // Each mastery entry is drawn by MasteryLayoutItem, and the item index passed to the
            // content lambda is unused.
            GeneralLazyColumn(
                modifier = Modifier
                    .zIndex(2f)
                    .fillMaxSize(),
                state = listState,
                items = uiState.masteryList,
                verticalPadding = halfGeneralPadding,
                values = PaddingValues(vertical = halfGeneralPadding),
            ) { itemModifier, item, _ ->
                MasteryLayoutItem(itemModifier, item, onEvent)
            }
        }
    }
}

@Composable
private fun DoubleTabLayout(
    uiState: HomeUiState,
    initialCategory: RevisionCategories?,
    onEvent: (HomeEvent) -> Unit
) {
    // Vocab tab is always shown; combo and mastery tabs only when they have entries
    val tabTitles = produceState(initialValue = listOf<RevisionCategories>()) {
        // The producer has no keys, so this list is built once when the layout enters composition.
        // The tab order is always Vocab, then Combo, then Mastery, each added only if its list has
        // entries.
        val list = mutableListOf<RevisionCategories>()
        list.add(RevisionCategories.VocabRevision)
        if (uiState.comboRevision.isNotEmpty()) list.add(RevisionCategories.ComboRevision)
        if (uiState.masteryList.isNotEmpty()) list.add(RevisionCategories.MasteryTest)
        value = list.toList()
    }
    // The list starts empty and is filled in by the producer after the first frame. This keeps the
    // pager from being composed with zero pages and fades it in once the tabs exist.
    AnimatedVisibility(
        visible = tabTitles.value.isNotEmpty(),
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn()
    ) {
        // indexOf returns -1 when the requested category is not one of the tabs, and a null
        // category also gives -1. For example, with tabs [Vocab, Mastery], a request for
        // ComboRevision gives -1 and the pager opens on page 0, while a request for MasteryTest
        // gives 1.
        val initialIndex = initialCategory?.let { tabTitles.value.indexOf(it) } ?: -1
        // initialPage is read only when the pager state is first created. The page count lambda
        // reads the current tab list, so the pager follows its size.
        val pageState = rememberPagerState(
            initialPage = if (initialIndex < 0 || initialIndex + 1 > tabTitles.value.size) {
                0
            } else initialIndex
        ) { tabTitles.value.size }
        GeneralTabLayout(
            modifier = Modifier
                .fillMaxSize()
                .padding(top = halfGeneralPadding),
            tabTitles = tabTitles.value.map { it.displayText },
            state = pageState,
            colors = listOf(
                MaterialTheme.colors.surface,
                MaterialTheme.colors.surface
            ),
            content = { page ->
                when (tabTitles.value[page]) {
                    // Mastery pages get their own list layout. Vocab and combo pages both go to
                    // ScrollableTabLayoutPageContent with the same state holder and page index.
                    RevisionCategories.MasteryTest -> MasteryLayout(
                        uiState = uiState,
                        onEvent = onEvent
                    )

                    else -> ScrollableTabLayoutPageContent(uiState, onEvent, tabTitles, page)
                }
            }
        )
    }
}

// Scrollable tab layout: builds the list of revision tabs from the UI state,
// shows them in an animated container with a pager, and moves the pager to
// the initial category.
@Composable
private fun ScrollableTabLayout(
    uiState: HomeUiState,
    initialCategory: RevisionCategories?,
    onEvent: (HomeEvent) -> Unit
) {
    // listOfNotNull drops the categories whose takeIf failed. This gives the same order as
    // DoubleTabLayout: Vocab always, then Combo and Mastery only when their lists are non-empty.
    // The producer is keyed on nothing, so it runs once per entry into composition.
    val tabTitlesState = produceState(initialValue = emptyList<RevisionCategories>()) {
        value = listOfNotNull(
            RevisionCategories.VocabRevision,
            RevisionCategories.ComboRevision.takeIf { uiState.comboRevision.isNotEmpty() },
            RevisionCategories.MasteryTest.takeIf { uiState.masteryList.isNotEmpty() })
    }
    // Delegating with by reads the current list on each access, while the State object itself is
    // still passed to the page content below.
    val tabTitles by tabTitlesState

    AnimatedVisibility(
        visible = tabTitles.isNotEmpty(),
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn()
    ) {
        // The pager starts at page 0. Unlike DoubleTabLayout, it is moved to the requested tab
        // afterwards rather than through initialPage.
        val pagerState = rememberPagerState(pageCount = { tabTitles.size })

        // Move to the requested category once, if it is one of the tabs
        LaunchedEffect(Unit) {
            // This effect runs inside AnimatedVisibility, which is only composed once the tab list
            // is non-empty, so indexOf searches the filled list. A missing or null category gives
            // -1 and leaves the pager on page 0.
            val initialPage = initialCategory?.let { tabTitles.indexOf(it) } ?: -1
            if (initialPage >= 0) {
                // scrollToPage jumps straight to the page without animation, so the screen opens
                // already on the requested tab.
                pagerState.scrollToPage(initialPage)
            }
        }
        // The fully qualified name calls the library composable rather than this file's private
        // function with the same name, which an unqualified call would resolve to.
        smk.smartkeeda.ui.component.ScrollableTabLayout(
            modifier = Modifier.fillMaxSize(),
            tabTitles = tabTitles.map { it.displayText },
            state = pagerState,
            colors = listOf(
                MaterialTheme.colors.surface, MaterialTheme.colors.surface
            ),
        ) { page ->
            ScrollableTabLayoutPageContent(uiState, onEvent, tabTitlesState, page)
        }

    }
}

// One mastery test card with its header, its stats rows and its action row.
@Composable
fun MasteryTestCard(
    modifier: Modifier = Modifier,
    item: MasteryDrillData,
    onClick: (MyTestCardEvent) -> Unit
) {
    // The border colour follows the test status, so each state of the card is marked by its
    // outline.
    Column(
        modifier = modifier
            .border(
                1.dp, item.status.color, MaterialTheme.shapes.medium
            )
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .padding(halfGeneralPadding)
    ) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(top = quarterGeneralPadding)
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            // The header row uses a weighted spacer, which pushes the level text to the right edge
            // whatever the name's length.
            RCModeIcon(item.isLiteMode)
            Text(
                text = item.name, style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.weight(1f))
            Text(
                text = item.level.apiValue,
                style = MaterialTheme.typography.h6
            )
        }
        Column(
            Modifier.padding(vertical = halfGeneralPadding + quarterGeneralPadding),
            verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),

            ) {
            // Submitted tests show their cutoff and the marks scored, one per row. Every other
            // status shows the question count and marks side by side, with the time in minutes on
            // a row below.
            if (item.status == SUBMIT) {
                masteryTestCardItem(
                    "CutOff",
                    "${item.cutOff}",
                    R.drawable.question_mark_circled_svgrepo_com
                )
                masteryTestCardItem(
                    "Marks",
                    "${item.marks}",
                    R.drawable.tick_circle_svgrepo_com
                )
            } else {
                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding), Arrangement.Start, Alignment.Top
                ) {

                    masteryTestCardItemSecondUi(
                        this,
                        "Ques ${item.totalQues}",
                        R.drawable.question_mark_circled_svgrepo_com
                    )
                    masteryTestCardItemSecondUi(
                        this,
                        "Marks ${item.marks}",
                        R.drawable.tick_circle_svgrepo_com
                    )

                }

                Row(
                    Modifier
                        .fillMaxWidth()
                        .padding(horizontal = halfGeneralPadding), Arrangement.Start, Alignment.Top
                ) {

                    // The time is rounded to whole minutes by roundToMinutes before it is shown.
                    // Alone in its row, this item's weight gives it the full width.
                    masteryTestCardItemSecondUi(
                        this, "${item.time.roundToMinutes()} min", R.drawable.ic_time
                    )
                }

            }
        }

        // A submitted test replaces the button with a strip of three equal tappable icons:
        // solution, performance, and retry, where retry sends Start.
        if (item.status == SUBMIT) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .background(SUBMIT.color),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each index picks both the icon and the event for its cell, so changing the order
                // here means changing both when blocks together.
                repeat(3) { index ->
                    val icon = when (index) {
                        0 -> R.drawable.tick_circle_svgrepo_com
                        1 -> R.drawable.ic_graph
                        2 -> R.drawable.ic_repeat
                        else -> 0
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .clickable {
                                when (index) {
                                    0 -> {
                                        onClick(MyTestCardEvent.Solution)
                                    }

                                    1 -> {
                                        onClick(MyTestCardEvent.Performance)
                                    }

                                    2 -> {
                                        onClick(MyTestCardEvent.Start)
                                    }
                                }
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(icon),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // Dividers go only after the first two cells, giving two dividers between
                    // three cells and none at the right edge.
                    if (index != 2) {
                        VerticalDivider(color = Color.Gray)
                    }
                }
            }
        } else {
            // The button colour follows the status. The button is disabled for LOCKED and
            // COMING_SOON, so taps on those cards never send Start.
            val colors = ButtonDefaults.buttonColors(backgroundColor = item.status.color)
            val enabled = item.status !in listOf(TestStatus.LOCKED, TestStatus.COMING_SOON)
            Button(
                onClick = { onClick(MyTestCardEvent.Start) },
                modifier = Modifier.height(36.dp),
                enabled = enabled,
                shape = MaterialTheme.shapes.roundedCorner,
                colors = colors
            ) {
                with(item) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            halfGeneralPadding,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The label is the status's own text, so the button reads differently for
                        // each status without any branching here.
                        Text(
                            text = status.text,
                            style = MaterialTheme.typography.body1,
                            color = primaryTextColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one stats row for a submitted mastery test: a grey icon, a label, then the value.
 */
@Composable
private fun masteryTestCardItem(
    label: String,
    value: String,
    icon: Int
) {
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            modifier = Modifier
                .size(18.dp),
            painter = painterResource(icon),
            contentDescription = "",
            tint = Color.Gray
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Setting both the minimum and maximum width to 150dp fixes the label width, so the values
        // of the stacked rows line up in a column.
        Text(
            modifier = Modifier.widthIn(150.dp, 150.dp),
            text = label,
            maxLines = 1,
            style = MaterialTheme.typography.body2,
            lineHeight = 18.sp
        )
        Text(
            text = value,
            style = MaterialTheme.typography.body2,
            lineHeight = 18.sp
        )
    }
}

/**
 * Taking the parent RowScope as a parameter is what makes weight available to a function that is
 * called inside a Row but is not an extension on it.
 */
@Composable
private fun masteryTestCardItemSecondUi(
    scope: RowScope, text: String, icon: Int
) {
    with(scope) {
        // weight(1f) splits the row equally among the items in it. Two items each get half the
        // width, and a single item gets all of it. The Box height is fixed at 20dp.
        Box(
            modifier = Modifier
                .weight(1f)
                .height(20.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                Icon(
                    modifier = Modifier
                        .size(18.dp),
                    painter = painterResource(icon),
                    contentDescription = "",
                    tint = Color.Gray,
                )
                Text(
                    modifier = Modifier.defaultMinSize(100.dp, 150.dp),
                    text = text,
                    style = MaterialTheme.typography.subtitle1.copy(fontSize = 12.sp)
                )
            }
        }
    }
}

// Rows of the mastery test card: an icon with a title and a value pushed to the end,
// and a variant with an icon and a single-line title that fills the free width of the parent row.
@Composable
private fun MasteryTestCardItem(title: String, value: String, iconRes: Int) {
    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {
        Icon(
            painter = painterResource(iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = title,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = value,
            style = MaterialTheme.typography.body1
        )
    }
}

@Composable
private fun MasteryTestCardItemSecondUi(
    rowScope: RowScope,
    title: String,
    iconRes: Int,
) {
    // Entering the row scope gives access to weight, so this item shares the parent row's free
    // width with its siblings.
    with(rowScope) {
        Row(
            modifier = Modifier
                .weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)

        ) {
            Icon(
                painter = painterResource(iconRes),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )

            // maxLines of 1 keeps a long title on one line inside its weighted share of the row.
            Text(
                text = title,
                style = MaterialTheme.typography.body1,
                maxLines = 1
            )
        }
    }
}

@Composable
fun VocabRevisionCard(
    modifier: Modifier = Modifier,
    item: VocabRevision,
    onClick: (MyTestCardEvent) -> Unit
) {
    // Unlike MasteryDrillData, the vocab status colour is read through a color() function, and the
    // same call tints the border and the start button.
    Column(
        modifier = modifier
            .border(1.dp, item.status.color(), MaterialTheme.shapes.medium)
            .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
            .fillMaxWidth()
            .padding(halfGeneralPadding),
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = quarterGeneralPadding)
                .padding(horizontal = halfGeneralPadding),
            horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
            verticalAlignment = Alignment.Top
        ) {
            RCModeIcon(item.isLiteMode)
            Text(
                text = item.name,
                style = MaterialTheme.typography.h2
            )
            Spacer(Modifier.weight(1f))
            // The revision type is pushed to the right edge by the weighted spacer, the same way
            // the mastery card shows its level.
            Text(
                text = item.type,
                style = MaterialTheme.typography.h6
            )
        }
        Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
        // The question count and the unique word count use the same row layout and are spaced
        // apart by half and quarter paddings.
        VocabRevisionItem(
            "Questions",
            item.ques,
            R.drawable.question_mark_circled_svgrepo_com
        )
        Spacer(Modifier.height(halfGeneralPadding))
        VocabRevisionItem(
            "Unique Words",
            item.uniqueWords,
            R.drawable.weebly
        )
        Spacer(Modifier.height(halfGeneralPadding + quarterGeneralPadding))
        if (item.status == VocabRevisionStatus.Submit) {
            // Submitted revisions offer a performance view and a retry, separated by a divider
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .clip(MaterialTheme.shapes.roundedCorner)
                    .background(TestStatus.SUBMIT.color),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Vocab revisions have no solution cell, so there are two cells: index 0 opens
                // performance and index 1 sends Start to retry.
                for (index in 0 until 2) {
                    val drawable = when (index) {
                        0 -> R.drawable.ic_graph
                        1 -> R.drawable.ic_repeat
                        else -> 0
                    }
                    // The click lambda is remembered per onClick and index, so each cell keeps one
                    // instance across recompositions.
                    val onOptionClick: () -> Unit = remember(onClick, index) {
                        {
                            when (index) {
                                0 -> onClick(MyTestCardEvent.Performance)
                                1 -> onClick(MyTestCardEvent.Start)
                            }
                        }
                    }
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .weight(1f)
                            .clickable(onClick = onOptionClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(drawable),
                            contentDescription = null,
                            modifier = Modifier.size(20.dp)
                        )
                    }
                    // Only the first cell is followed by a divider, giving a single divider
                    // between the two cells.
                    if (index != 1) {
                        VerticalDivider(color = Color.Gray)
                    }
                }
            }
        } else {
            // Unlike the mastery card, this button is enabled for every status that has not been
            // submitted, so any such card can send Start.
            Button(
                onClick = { onClick(MyTestCardEvent.Start) },
                modifier = Modifier.height(36.dp),
                enabled = true,
                shape = MaterialTheme.shapes.roundedCorner,
                colors = ButtonDefaults.buttonColors(
                    backgroundColor = item.status.color(),
                )
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(
                        space = halfGeneralPadding,
                        alignment = Alignment.CenterHorizontally
                    ),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = item.status.text,
                        color = primaryTextColor,
                        style = MaterialTheme.typography.body1
                    )
                }
            }
        }
    }
}

// Row with an icon, a label and the count pushed to the end.
@Composable
private fun VocabRevisionItem(text: String, count: Int, @DrawableRes iconRes: Int) {

    Row(
        modifier = Modifier.padding(horizontal = halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding)
    ) {

        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )

        Text(
            text = text,
            style = MaterialTheme.typography.body1
        )

        Spacer(modifier = Modifier.weight(1f))

        // The count is turned into a string with a template and pushed to the right edge by the
        // weighted spacer.
        Text(
            text = "$count",
            style = MaterialTheme.typography.body1
        )
    }
}

@FontScalePreviews
@Composable
fun VocabRevisionPreview(modifier: Modifier = Modifier) {
    SmartReadTheme {

    }
}
