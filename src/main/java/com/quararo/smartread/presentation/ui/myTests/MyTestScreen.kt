/*
 * Renders a scrollable list of the user's tests from the shared home UI state and turns taps on
 * test cards into navigation or external actions. MyTestsScreenRoot collects the state and builds
 * one event callback. That callback sends card clicks through onMyTestCardClick and passes every
 * other event to the main channel. MyTestsScreen stacks a top bar, the cross-faded list of
 * MyTestCard items and a bottom overlay that holds an optional unlock banner and
 * BottomPaginationLayout. The list and the pagination tabs share one LazyListState, so scrolling
 * moves the selected tab and tapping a tab scrolls the list.
 */
package com.quararo.smartread.presentation.ui.myTests

import android.content.Context
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.quararo.smartread.R
import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.domain.entities.MyTestData
import com.quararo.smartread.presentation.component.getElevationState
import com.quararo.smartread.presentation.navigation.Screen
import com.quararo.smartread.presentation.state.SmartReadAppState
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.presentation.ui.home.HomeEvent
import com.quararo.smartread.presentation.ui.home.HomeUiState
import com.quararo.smartread.utils.TestStatus

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch

import smk.smartkeeda.shared.domain.VocabRevision
import smk.smartkeeda.shared.util.TimeHelper
import smk.smartkeeda.ui.component.CrossFadeLayout
import smk.smartkeeda.ui.component.GeneralLazyColumn
import smk.smartkeeda.ui.component.GeneralTopBar
import smk.smartkeeda.ui.component.SDElevationLayout
import smk.smartkeeda.ui.component.VerticalDivider
import smk.smartkeeda.ui.theme.SmartReadTheme
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.secondaryTextColor
import smk.smartkeeda.ui.theme.topBarHeight
import smk.smartkeeda.ui.util.openSocialLinks

/**
 * Entry point that ties the screen to app state. It recomposes whenever homeUiState emits, because
 * the flow is collected as Compose state.
 */
@Composable
fun MyTestsScreenRoot(appState: SmartReadAppState) {
    val uiState by appState.homeUiState.collectAsState()
    val context = LocalContext.current
    // Keyed on appState and context, so the same lambda instance survives recompositions and is
    // rebuilt only when one of those two changes.
    val onEvent: (HomeEvent) -> Unit = remember(appState, context) {
        { event: HomeEvent ->
            if (event is HomeEvent.OnMyTestClick) onMyTestCardClick(appState, context, event.event, event.data)
            else {
                // Any event other than a card click, such as the retry request, is handled by the
                // main channel instead of locally.
                appState.mainChannel.homeEvent(event)
            }
        }
    }
    MyTestsScreen(uiState, onEvent)
}

/**
 * Maps one card action for one test to a single navigation call or external action, and returns
 * nothing.
 */
fun onMyTestCardClick(
    appState: SmartReadAppState,
    context: Context,
    event: MyTestCardEvent,
    selectedTest: MyTestData
) {
    when (event) {
        // The start route is built from the whole test object, while the two routes below take
        // only some of its fields.
        MyTestCardEvent.Start -> appState.navigate(Screen.SRStartTest.getRoute(selectedTest))
        // The solution route needs both the test id and its utsr value, packed into
        // SolutionScreenArgs.
        MyTestCardEvent.Solution -> appState.navigate(
            Screen.SRSolution.getRoute(SolutionScreenArgs(selectedTest.id, selectedTest.utsr))
        )

        // Drill analysis is looked up by utsr alone.
        MyTestCardEvent.Performance -> appState.navigate(Screen.SRDrillAnalysis.getRoute(selectedTest.utsr))
        // Buying a plan does not depend on which card was tapped, so selectedTest is not used
        // here.
        MyTestCardEvent.BuyNow -> appState.mainChannel.navigateToBuyPlan()
        // Passes the test's video URL to openSocialLinks, together with the package name given as
        // the third argument.
        MyTestCardEvent.Video -> openSocialLinks(
            context,
            selectedTest.videoUrl,
            "com.youtube.android"
        )
    }
}

/**
 * Builds the layout from uiState alone and reports every user action through onEvent, which keeps
 * it free of navigation logic.
 */
@Composable
private fun MyTestsScreen(uiState: HomeUiState, onEvent: (HomeEvent) -> Unit) {
    // listState is shared by the lazy list and the pagination tabs. elevation becomes true once
    // the list has scrolled, and it controls the top bar's shadow.
    val (listState, elevation) = getElevationState()
    // The bottom padding keeps all content, the overlay included, above the bottom navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .padding(bottom = bottomNavBarHeight)
    ) {
        // zIndex 2 draws the bar over the list, which uses zIndex 1, since both sit in the same
        // Box and the list is padded to start underneath the bar.
        GeneralTopBar(
            modifier = Modifier.zIndex(2f),
            title = stringResource(R.string.my_tests),
            contentPadding = PaddingValues(horizontal = halfGeneralPadding),
            showElevation = elevation.value
        )
        // Shows loading, error or content according to uiState.status. A retry from the error
        // state asks for LoadRcData.
        CrossFadeLayout(
            status = uiState.status,
            onRetryClick = { onEvent(HomeEvent.LoadRcData) }
        ) {
            // Keyed on Unit, so this runs once each time the content enters composition, not on
            // every list update. If the active test is at index 3, the list jumps to item 3. If it
            // is not in the list, indexOfFirst gives -1 and the list is not moved.
            LaunchedEffect(Unit) {
                // The match uses equals on the list elements, so the active test must compare
                // equal to one entry for the list to scroll.
                val activeIndex = uiState.testList.indexOfFirst { it == uiState.activeTest }
                if (activeIndex >= 0) listState.scrollToItem(activeIndex)
            }

            Box {
                // Top padding of topBarHeight starts the first card below the bar. The 150.dp
                // bottom content padding lets the last cards scroll clear of the banner and tab
                // row laid over the bottom.
                GeneralLazyColumn(
                    modifier = Modifier
                        .zIndex(1f)
                        .fillMaxSize()
                        .padding(top = topBarHeight),
                    state = listState,
                    values = PaddingValues(
                        top = halfGeneralPadding,
                        bottom = 150.dp
                    ),
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    items = uiState.testList
                ) { _, item, _ ->
                    MyTestCard(item = item, onClick = {
                        onEvent(HomeEvent.OnMyTestClick(it, item))
                    })
                }

            }


        }
        // Declared after the list, so it is drawn over it. The gradient runs from transparent to
        // the full background colour, so cards fade out under the banner and tabs.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color.Transparent,
                            MaterialTheme.colors.background.copy(alpha = 0.5f),
                            MaterialTheme.colors.background.copy(alpha = 0.7f),
                            MaterialTheme.colors.background
                        )
                    )
                )
        ) {
            // The unlock banner appears only while the active item is a vocabulary revision or a
            // mastery drill, because those must be finished before the next drill opens.
            if (uiState.activeTest is VocabRevision || uiState.activeTest is MasteryDrillData) {
                val unlockText = if (uiState.activeTest is VocabRevision)
                    "Complete Revision Vocab Quiz to unlock the next SmartRead Drill."
                else if (uiState.activeTest is MasteryDrillData)
                    "Complete Mastery Test Quiz to unlock the next SmartRead Drill."
                else ""
                Box(modifier = Modifier
                    .zIndex(4f)
                    .padding(horizontal = halfGeneralPadding)){
                    // Uses fixed blue fill and border colours rather than theme colours, so the
                    // banner looks the same in every theme.
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(MaterialTheme.shapes.medium),
                        backgroundColor = Color(21, 90, 148, 255),
                        contentColor = Color.White,
                        border = BorderStroke(1.dp, Color(6, 133, 236, 255))
                    ) {
                        Text(
                            text = unlockText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = halfGeneralPadding, vertical = halfGeneralPadding),
                            color = primaryTextColor,
                            textAlign = TextAlign.Center,
                            style = MaterialTheme.typography.body1
                        )
                    }

                }
            }
            // Gets the same listState as the list, plus the item count from which it builds its
            // tab ranges.
            BottomPaginationLayout(listState = listState, totalItemsCount = uiState.testList.size)
        }
    }
}

/**
 * Splits the list into tabs of 50 items that follow the scroll position and jump to the start of a
 * block when tapped. It needs the same LazyListState that drives the list.
 */
@Composable
fun BottomPaginationLayout(
    modifier: Modifier = Modifier,
    listState: LazyListState,
    totalItemsCount: Int
) {
    // One tab per block of 50 items, labelled with 1-based item ranges
    val tabRanges = produceState(initialValue = emptyList<IntRange>(), totalItemsCount) {
        // The list is split into blocks of 50 and each block becomes a 1-based inclusive range
        // used as a tab label. For example, 120 items give 1..50, 51..100 and 101..120. A count of
        // 0 gives an empty list, which keeps the tab row hidden. The producer is keyed on the
        // count, so it runs again whenever the count changes.
        value = (0 until totalItemsCount)
            .chunked(50) { (it.first() + 1)..(it.last() + 1) }
    }
    // The scope is tied to this composable, so a tab-triggered scroll still running is cancelled
    // if the layout leaves composition.
    val scope = rememberCoroutineScope()

    // The slide lambdas return the full height, so the row enters from just below its final place
    // and leaves the same way. With no items there are no ranges, and the row stays hidden.
    AnimatedVisibility(
        visible = tabRanges.value.isNotEmpty(),
        modifier = modifier,
        enter = slideInVertically { it },
        exit = slideOutVertically { it }
    ) {
        // Remembered inside the animated content, so the selection goes back to tab 0 each time
        // the row is hidden and shown again.
        val selectedTab = remember { mutableIntStateOf(0) }
        LaunchedEffect(listState, Unit) {
            // Reads firstVisibleItemIndex inside a snapshot, so a new value is emitted on each
            // change. distinctUntilChanged skips repeats, and collectLatest drops a lookup that a
            // newer index has made stale.
            snapshotFlow {
                listState.firstVisibleItemIndex
            }.distinctUntilChanged().collectLatest { index ->
                val pageIndex = tabRanges.value.indexOfFirst { index + 1 in it }
                // Writes only when the tab really changes, so plain scrolling inside one block
                // causes no extra recomposition.
                if (pageIndex >= 0 && selectedTab.intValue != pageIndex) selectedTab.intValue =
                    pageIndex
            }
        }
        Column {
            SDElevationLayout(downward = false)
            // A scrollable row keeps all range labels reachable when many blocks of 50 do not fit
            // the screen width.
            ScrollableTabRow(
                modifier = Modifier
                    .background(MaterialTheme.colors.background)
                    .padding(vertical = halfGeneralPadding),
                selectedTabIndex = selectedTab.intValue,
                backgroundColor = MaterialTheme.colors.background,
                tabs = {
                    tabRanges.value.forEachIndexed { index, _ ->
                        val isSelected = selectedTab.intValue == index
                        // The colour is picked per tab from isSelected, so the same value is
                        // passed as both selected and unselected content colour below.
                        val color =
                            if (isSelected) primaryTextColor else MaterialTheme.colors.secondaryTextColor
                        // On a tap, the tab is marked at once and the list animates to the first
                        // item of that block. Tab 2 scrolls to item 100. The scroll observer above
                        // then agrees with that choice.
                        Tab(
                            selected = isSelected,
                            onClick = {
                                selectedTab.intValue = index
                                scope.launch {
                                    listState.animateScrollToItem(index * 50)
                                }
                            },
                            selectedContentColor = color,
                            unselectedContentColor = color
                        ) {
                            // Keyed on the shared selected index, so every tab label plays the
                            // vertical slide whenever the selection changes, even though each
                            // label's text stays the same.
                            AnimatedContent(
                                targetState = selectedTab.intValue,
                                label = "",
                                transitionSpec = {
                                    slideInVertically { it } togetherWith slideOutVertically { -it }
                                }
                            ) {
                                Text(
                                    modifier = Modifier.padding(vertical = quarterGeneralPadding),
                                    text = with(tabRanges.value[index]) {
                                        "${first}-${last}"
                                    },
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                    style = MaterialTheme.typography.subtitle1
                                )
                            }
                        }
                        // Adds a divider after every tab except the last, so dividers appear only
                        // between ranges.
                        if (index != tabRanges.value.lastIndex) {
                            VerticalDivider(
                                modifier = Modifier.height(24.dp),
                                color = Color.Gray
                            )
                        }
                    }
                },
                indicator = {
                    TabRowDefaults.Indicator(
                        Modifier
                            .tabIndicatorOffset(
                                currentTabPosition = it[selectedTab.intValue]
                            )
                            .padding(vertical = 1.dp)
                            .clip(MaterialTheme.shapes.roundedCorner)
                    )
                },
                divider = {}
            )
            // A thin line closes off the bottom of the tab row.
            Divider(color = MaterialTheme.colors.dividerColor)
        }
    }

}

/**
 * Draws one test as a card whose border, action area and corner icon depend on item.status. Every
 * action is reported through onClick as a MyTestCardEvent.
 */
@Composable
fun MyTestCard(
    modifier: Modifier = Modifier,
    item: MyTestData,
    onClick: (MyTestCardEvent) -> Unit
) {
    // The outer Box lets the lock or video icon be placed over the card's top-end corner.
    Box(modifier = modifier) {
        // The border colour comes from the test status, so each status is marked by its own
        // outline.
        Column(
            modifier = Modifier
                .border(1.dp, item.status.color, MaterialTheme.shapes.medium)
                .background(MaterialTheme.colors.surface, MaterialTheme.shapes.medium)
                .fillMaxWidth()
                .padding(halfGeneralPadding)
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = quarterGeneralPadding)
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.spacedBy(quarterGeneralPadding),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Shows which mode the test is in, one of two icons chosen by item.isLiteMode.
                RCModeIcon(item.isLiteMode)
                Text(
                    text = item.name,
                    style = MaterialTheme.typography.h2
                )
                // A level chip with the level colour as its outline and the same colour at 25%
                // opacity as its fill.
                Box(
                    modifier = Modifier
                        .padding(start = quarterGeneralPadding)
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .border(
                            1.dp,
                            item.level.color,
                            MaterialTheme.shapes.roundedCorner
                        )
                        .background(
                            item.level.color.copy(0.25f),
                            MaterialTheme.shapes.roundedCorner
                        )
                        .padding(horizontal = quarterGeneralPadding, vertical = 2.dp)
                ) {
                    Text(
                        text = item.level.value,
                        style = MaterialTheme.typography.subtitle1
                    )
                }

            }
            Spacer(modifier = Modifier.height(halfGeneralPadding + quarterGeneralPadding))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // displayQuestion returns a (text, icon resource) pair. The first element is the
                // label and the second the drawable id.
                MyTestCardItem(
                    item.displayQuestion().first,
                    item.displayQuestion().second
                )
                // Each call fills half of the row's width, because MyTestCardItem uses weight(1f).
                MyTestCardItem(
                    item.displayMark().first,
                    item.displayMark().second
                )
            }
            Spacer(modifier = Modifier.height(halfGeneralPadding))
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = halfGeneralPadding),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // The second stats row repeats the same pattern, with words per minute and
                // accuracy.
                MyTestCardItem(
                    item.displayWPM().first,
                    item.displayWPM().second
                )
                MyTestCardItem(
                    item.displayAccuracy().first,
                    item.displayAccuracy().second
                )
            }
            // The submission time is shown only for submitted tests that have a non-empty date
            // string. It is formatted with the pattern given here.
            if (item.submittedDate.isNotEmpty() && item.status == TestStatus.SUBMIT) {
                Text(
                    modifier = Modifier
                        .padding(top = halfGeneralPadding + quarterGeneralPadding)
                        .fillMaxWidth(),
                    text = TimeHelper.convertLiveChatTime(
                        item.submittedDate,
                        "dd MMM yyyy, hh:mm a"
                    ),
                    color = MaterialTheme.colors.secondaryTextColor,
                    textAlign = TextAlign.Center,
                    style = MaterialTheme.typography.body1
                )
            }
            Spacer(modifier = Modifier.height(halfGeneralPadding + quarterGeneralPadding))
            // A submitted test gets a strip of three icon actions. Every other status gets one
            // status button.
            if (item.status == TestStatus.SUBMIT) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(36.dp)
                        .clip(MaterialTheme.shapes.roundedCorner)
                        .background(TestStatus.SUBMIT.color),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The indices 0, 1 and 2 match by position: solution with the tick icon,
                    // performance with the graph icon and start again with the repeat icon.
                    repeat(3) {
                        val icon = when (it) {
                            0 -> R.drawable.tick_circle_svgrepo_com
                            1 -> R.drawable.ic_graph
                            2 -> R.drawable.ic_repeat
                            else -> 0
                        }
                        // Remembered per index and onClick, so each of the three handlers keeps
                        // its identity across recompositions.
                        val onItemClick = remember(it, onClick) {
                            {
                                when (it) {
                                    0 -> onClick(MyTestCardEvent.Solution)
                                    1 -> onClick(MyTestCardEvent.Performance)
                                    2 -> onClick(MyTestCardEvent.Start)
                                }
                            }
                        }
                        // weight(1f) gives each action an equal third of the strip, and
                        // fillMaxSize makes the whole cell the tap target.
                        Box(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f)
                                .clickable(onClick = onItemClick),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = null,
                                modifier = Modifier.size(20.dp)
                            )
                        }
                        // Dividers go after the first two actions only, so none follows the third.
                        if (it != 2) VerticalDivider(color = Color.Gray)
                    }
                }
            } else {
                val shape = MaterialTheme.shapes.roundedCorner
                val colors = ButtonDefaults.buttonColors(
                    backgroundColor = item.status.color,
                    disabledBackgroundColor = item.status.color
                )
                // Locked and coming-soon tests get a disabled button. The disabled background is
                // set to the status colour, so it keeps the same colour when disabled.
                val enabled = !listOf(TestStatus.LOCKED, TestStatus.COMING_SOON)
                    .contains(item.status)
                Button(
                    onClick = remember(item, onClick) {
                        {
                            // BUY_NOW becomes BuyNow, and the start-like statuses become Start.
                            // Any other status reaching this handler throws, with the status in
                            // the exception message.
                            onClick(
                                when (item.status) {
                                    TestStatus.BUY_NOW -> MyTestCardEvent.BuyNow
                                    TestStatus.START, TestStatus.R_VOCAB, TestStatus.S_PASSAGE, TestStatus.R_PASSAGE,
                                    TestStatus.ATTEMPT_QUES, TestStatus.RESUME_QUES -> MyTestCardEvent.Start
                                    else ->throw Exception("Invalid Status ${item.status}")
                                }
                            )
                        }
                    },
                    enabled = enabled,
                    shape = shape,
                    colors = colors
                ) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(
                            halfGeneralPadding,
                            Alignment.CenterHorizontally
                        ),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The button label is the status's own text.
                        Text(
                            text = item.status.text,
                            color = primaryTextColor,
                            style = MaterialTheme.typography.body1
                        )
                    }
                }
            }
        }
        // A locked test shows a lock badge drawn in its own colours, because Unspecified turns off
        // tinting. Otherwise a tappable area that sends Video appears when the test is neither
        // coming soon nor for sale and has a video URL.
        if (item.status == TestStatus.LOCKED) {
            Icon(
                painter = painterResource(id = R.drawable.lock),
                contentDescription = null,
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(quarterGeneralPadding)
                    .size(40.dp),
                tint = Color.Unspecified
            )
        } else if (!listOf(TestStatus.COMING_SOON, TestStatus.BUY_NOW)
                .contains(item.status) && item.videoUrl.isNotEmpty()
        ) IconButton(
            onClick = {
                onClick(MyTestCardEvent.Video)
            },
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(quarterGeneralPadding)
        ) {
        }
    }
}

/**
 * Declared on RowScope so it can use weight(1f). The two items in a row then split the width
 * evenly.
 */
@Composable
private fun RowScope.MyTestCardItem(
    text: String,
    icon: Int
) {
    Row(
        modifier = Modifier.weight(1f),
        horizontalArrangement = Arrangement.spacedBy(halfGeneralPadding),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp)
        )
        Text(
            text = text,
            style = MaterialTheme.typography.body1,
            maxLines = 1
        )
    }
}

/**
 * A small circular badge with a fixed yellow outline, holding one of two icons chosen by
 * isLiteMode. It defaults to 20.dp.
 */
@Composable
fun RCModeIcon(isLiteMode: Boolean, size: Dp = 20.dp) {
    // The 4.dp inner padding is applied after the border, so the icon sits inside the circle.
    Box(
        modifier = Modifier
            .size(size)
            .border(1.dp, Color(253, 191, 7, 255), CircleShape)
            .padding(4.dp)
    ) {
        // The icon is remembered with isLiteMode as its key, so a later change in isLiteMode
        // swaps it.
        val icon = remember(isLiteMode) {
            if (isLiteMode) R.drawable.up_svgrepo_com_1
            else R.drawable.high_voltage_svgrepo_com
        }
        // Tinted with onBackground, so the icon contrasts with the theme background whatever
        // colours the drawable has.
        Icon(
            painter = painterResource(id = icon),
            contentDescription = null,
            tint = MaterialTheme.colors.onBackground
        )
    }
}

@Preview
@Composable
private fun MyTestsPreview(){
    SmartReadTheme {

    }
}
