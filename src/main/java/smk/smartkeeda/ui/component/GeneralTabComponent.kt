/*
 * Builds tab-and-pager screens in Compose: each layout stacks a tab row over a HorizontalPager
 * inside a Box, and both share one PagerState. The row's selected index and indicator follow
 * state.currentPage, so a swipe moves the highlight. A tap on a tab launches a coroutine from
 * rememberCoroutineScope that passes the state and the tab index to a per-layout helper. By
 * default the page count is tabTitles.size, and callers supply a page lambda that receives the
 * page index. Pages are pushed below the 42dp row by top padding rather than by a Column, and
 * zIndex keeps the row and its tabs drawn above the pager.
 */
package smk.smartkeeda.ui.component

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.theme.colorElevationCenter
import smk.smartkeeda.ui.theme.colorElevationEnd
import smk.smartkeeda.ui.theme.colorElevationStart
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * Fixed 300dp pill-shaped row with a gradient background; TabRow splits that width equally, so
 * three titles get 100dp each. The default state takes initialPage and reads its count from
 * tabTitles. A caller passing its own state must keep currentPage below tabTitles.size, because
 * the indicator indexes the tab positions with it.
 */
@Composable
fun GeneralTabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage:Int = 0,
    state: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabTitles.size }
    ),
    pageSpacing: Dp = 1.dp,
    colors: List<Color> = quizCardGradientColor ,
    content: @Composable (PagerScope.(page: Int) -> Unit)
){
    // With no titles nothing is drawn: the tab row divides its width by the tab count.
    if(tabTitles.isEmpty())
        return
    // This scope is cancelled when the layout leaves composition, and any page change still
    // running in it is cancelled too.
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
    ) {
        // Order matters: clip comes before background, so the gradient is cut to the pill.
        // RoundedCornerShape(50) means 50 percent of the shorter side, giving 21dp corners on the
        // 42dp height. backgroundColor is Unspecified, so only the gradient shows. The 64dp
        // indicator is taller than the row, so it fills the selected tab as a red block instead of
        // underlining it.
        TabRow(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .clip(RoundedCornerShape(50))
                .width(300.dp)
                .height(42.dp)
                .background(Brush.horizontalGradient(colors)),
            backgroundColor = Color.Unspecified,
            selectedTabIndex = state.currentPage,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[state.currentPage]),
                    height = 64.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
        ){
            // Each Tab gets zIndex 4 so its title stays above the filled indicator, which the row
            // lays out alongside the tabs.
            tabTitles.forEachIndexed { index, title ->

                val onItemSelect = remember(scope, state,index) {
                    {
                        // Keyed on scope, state and index, remember returns the same click lambda
                        // on each recomposition, so Tab does not get a new onClick every time. A
                        // new lambda is built only if one of those keys changes.
                        scope.launch { GeneralTabScrollToPage(state, index) }
                        // launch returns a Job, so without this Unit the remembered lambda would
                        // be typed () -> Job, which does not fit onClick's () -> Unit.
                        Unit
                    }
                }

                Tab(
                    selected = state.currentPage == index,
                    onClick = onItemSelect,
                    text = { GeneralTabTitle(title)},
                    modifier = Modifier
                        .fillMaxHeight()
                        .zIndex(4f)
                )
            }
        }

        // Top padding equal to the row height starts pages below the tabs. beyondViewportPageCount
        // = 2 keeps up to two pages on each side of the visible one composed, so neighbouring tabs
        // are ready before a swipe, at the cost of extra composition.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(top = 42.dp),
            beyondViewportPageCount = 2,
            pageSpacing = pageSpacing,
            pageContent = content
        )
    }
}

/**
 * Same tab and pager pairing as GeneralTabLayout, but the row has a plain background colour and a
 * theme border. It spans the Box width minus the values padding instead of a fixed width.
 */
@Composable
fun TestZoneTabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage: Int = 0,
    state: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabTitles.size }
    ),
    pageSpacing: Dp = 1.dp,
    backgroundColor: Color = MaterialTheme.colors.background,
    values: PaddingValues = PaddingValues(horizontal = generalPadding),
    content: @Composable (PagerScope.(page: Int) -> Unit)
){
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
    ) {
        // padding comes first in the chain, so the inset lies outside the rounded clip, background
        // and border. With the default horizontal generalPadding, the pill starts and ends that
        // far in from the Box edges.
        TabRow(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .padding(values)
                .clip(RoundedCornerShape(50))
                .height(42.dp)
                .background(backgroundColor)
                .border(
                    1.dp,
                    MaterialTheme.colors.dividerColor,
                    MaterialTheme.shapes.roundedCorner
                ),
            backgroundColor = Color.Unspecified,
            selectedTabIndex = state.currentPage,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[state.currentPage]),
                    height = 64.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
        ){
            tabTitles.forEachIndexed { index, title ->

                val onItemSelect = remember(scope, state,index) {
                    {
                        scope.launch { GeneralTabScrollToPage(state, index) }
                        Unit
                    }
                }

                // Selected titles are drawn white over the red indicator, and unselected ones use
                // the theme's primaryTextColor.
                Tab(
                    selected = state.currentPage == index,
                    onClick = onItemSelect,
                    text = { GeneralTabTitle(title)},
                    modifier = Modifier
                        .fillMaxHeight()
                        .zIndex(4f),
                    selectedContentColor = Color.White,
                    unselectedContentColor = MaterialTheme.colors.primaryTextColor
                )
            }
        }

        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(top = 42.dp),
            beyondViewportPageCount = 2,
            pageSpacing = pageSpacing,
            pageContent = content
        )
    }
}

/**
 * Scrollable variant: each tab takes its own width, and the row scrolls when the titles overflow.
 * The selected tab gets a 4dp red underline instead of a filled pill. Below the row, two overlays
 * can be switched on: an 8dp elevation gradient and a 1dp line in highlightColor. Both start 42dp
 * from the top.
 */
@Composable
fun ScrollableTabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage:Int = 0,
    state: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabTitles.size }
    ),
    pageSpacing: Dp = 1.dp,
    colors: List<Color> = quizCardGradientColor,
    contentColor: Color = MaterialTheme.colors.onPrimary,
    showElevation: Boolean = true,
    highlightColor: Color? = null,
    content: @Composable (PagerScope.(page: Int) -> Unit)
){

    if(tabTitles.isEmpty())
        return
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier.fillMaxWidth()
    ) {
        // edgePadding of halfGeneralPadding insets the first and last tab from the ends of the
        // scrolling row.
        ScrollableTabRow(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .height(42.dp)
                .wrapContentWidth(),
            backgroundColor = Color.Unspecified,
            selectedTabIndex = state.currentPage,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[state.currentPage]),
                    height = 4.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
            tabs = {
                tabTitles.forEachIndexed { index, title ->
                    val onItemSelect = remember(scope, state, index) {
                        {
                            scope.launch { ScrollableTabScrollToPage(state, index) }
                            Unit
                        }
                    }

                    // The title composable receives the state, index and contentColor as well as
                    // the text. The selected tab's content colour is the same contentColor.
                    Tab(
                        selected = state.currentPage == index,
                        onClick = onItemSelect,
                        text = { ScrollableTabTitle(state, index, contentColor, title)},
                        modifier = Modifier
                            .wrapContentWidth()
                            .zIndex(4f),
                        selectedContentColor = contentColor
                    )
                }
            },
            edgePadding = halfGeneralPadding,
        )

        // The strip begins where the row ends and overlaps the top 8dp of the pager area. zIndex 4
        // draws it above the pages, which are composed later in the Box.
        if(showElevation) {
            LegacyElevationLayout(
                modifier = Modifier
                    .padding(top = 42.dp)
                    .zIndex(4f),
                reversed = false
            )
        }

        // padding comes before height, so only a 1dp band is painted, from 42dp to 43dp down. The
        // pager starts at 44dp, which leaves 1dp of gap.
        if(null != highlightColor)
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .padding(top = 42.dp)
            .zIndex(4f)
            .height(1.dp)
            .background(highlightColor))

        // This 44dp padding is 2dp more than the 42dp row height, which leaves room for the
        // optional highlight line above the pages.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(top = 44.dp),
            beyondViewportPageCount = 2,
            pageSpacing = pageSpacing,
            pageContent = content
        )
    }
}

/**
 * Full-width scrollable row clipped to the theme's medium shape, with a 2dp red underline. The
 * pager starts at 52dp, which leaves 10dp below the 42dp row. Pages are separated by
 * generalPadding, and only one page beyond the visible one is kept composed on each side.
 */
@Composable
fun CustomHomeTabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage:Int = 0,
    state: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabTitles.size }
    ),
    pageSpacing: Dp = 1.dp,
    colors: List<Color> = quizCardGradientColor,
    userScrollEnabled: Boolean = true,
    content: @Composable (PagerScope.(page: Int) -> Unit)
){
    val scope = rememberCoroutineScope()
    if(tabTitles.isEmpty())
        return
    Box(
        modifier = modifier
    ) {
        ScrollableTabRow(
            modifier = Modifier
                .align(Alignment.TopStart)
                .zIndex(5f)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .height(42.dp),
            backgroundColor = Color.Unspecified,
            selectedTabIndex = state.currentPage,
            edgePadding = halfGeneralPadding,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[state.currentPage]),
                    height = 2.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
            ){
            tabTitles.forEachIndexed { index, title ->

                val onItemSelect = remember(scope, state,index) {
                    {
                        scope.launch { CustomHomeTabScrollToPage(state, index) }
                        Unit
                    }
                }

                Tab(
                    selected = state.currentPage == index,
                    onClick = onItemSelect,
                    text = { CustomHomeTabTitle(title)},
                    modifier = Modifier
                        .wrapContentWidth()
                        .zIndex(4f)
                )
            }
        }

        // With userScrollEnabled false, only swipe gestures are blocked; page changes made through
        // the state in code still apply. Top alignment pins pages that are shorter than the pager
        // to its top, instead of the default vertical centring.
        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(top = 52.dp)
                .align(Alignment.TopCenter),
            beyondViewportPageCount = 1,
            pageSpacing = generalPadding,
            userScrollEnabled = userScrollEnabled,
            pageContent = content,
            verticalAlignment = Alignment.Top
        )
    }
}

/**
 * Same as GeneralTabLayout but without the fixed 300dp width. The pill row takes whatever width
 * the Box allows and splits it equally among the titles.
 */
@Composable
fun GeneralTabLayoutNoWidth(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    initialPage:Int = 0,
    state: PagerState = rememberPagerState(
        initialPage = initialPage,
        pageCount = { tabTitles.size }
    ),
    pageSpacing: Dp = 1.dp,
    colors: List<Color> = quizCardGradientColor ,
    content: @Composable (PagerScope.(page: Int) -> Unit)
){
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
    ) {
        TabRow(
            modifier = Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .clip(RoundedCornerShape(50))
                .height(42.dp)
                .background(Brush.horizontalGradient(colors)),
            backgroundColor = Color.Unspecified,
            selectedTabIndex = state.currentPage,
            indicator = { tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[state.currentPage]),
                    height = 64.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
        ){
            tabTitles.forEachIndexed { index, title ->

                val onItemSelect = remember(scope, state,index) {
                    {
                        scope.launch { GeneralTabNoWidthScrollToPage(state, index) }
                        Unit
                    }
                }

                Tab(
                    selected = state.currentPage == index,
                    onClick = onItemSelect,
                    text = { GeneralTabNoWidthTitle(title)},
                    modifier = Modifier
                        .fillMaxHeight()
                        .zIndex(4f)
                )
            }
        }

        HorizontalPager(
            state = state,
            modifier = Modifier
                .padding(top = 42.dp),
            beyondViewportPageCount = 2,
            pageSpacing = pageSpacing,
            pageContent = content
        )
    }
}

/**
 * Draws a full-width 8dp vertical gradient through three theme elevation colours. With reversed
 * set, the colour order flips, so the start colour sits at the bottom instead of the top.
 */
@Composable
fun LegacyElevationLayout(
    modifier: Modifier = Modifier,
    reversed: Boolean = false,
) {
    val color = listOf(
        MaterialTheme.colors.colorElevationStart,
        MaterialTheme.colors.colorElevationCenter,
        MaterialTheme.colors.colorElevationEnd
    )
    Spacer(modifier = modifier
        .fillMaxWidth()
        .height(8.dp)
        .background(Brush.verticalGradient(if(reversed) color.reversed() else color))
    )
}

/**
 * By default this is a solid 4dp by 20dp bar in the theme red.
 */
@Composable
fun GeneralHeadingBar(
    modifier: Modifier = Modifier,
    values : PaddingValues = PaddingValues(horizontal = halfGeneralPadding),
    height: Dp = 20.dp,
    width: Dp = 4.dp,
    color: Color = colorThemeRed
) {
    // padding comes before height, width and background, so it adds space around the bar rather
    // than shrinking it. With the default halfGeneralPadding on each side, the bar occupies 4dp
    // plus twice that padding across, and the coloured part stays 4dp wide.
    Spacer(
        modifier = modifier.padding(values)
            .height(height)
            .width(width)
            .background(color)
    )
}

/**
 * Equal-width tab row driven by a caller-owned pagerState. The state's currentPage must stay below
 * tabTitles.size, because the indicator indexes the tab positions with it.
 */
@Composable
fun GeneralTabRowLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    pagerState: PagerState
){
    val scope = rememberCoroutineScope()
    Box(
        modifier = modifier
    ) {
        // The pager is composed first inside the Box, so the row, with zIndex 5, is drawn over it.
        HorizontalPager(
            state = pagerState
        ) {

        }
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            indicator = {tabPosition ->
                TabRowDefaults.Indicator(
                    Modifier
                        .tabIndicatorOffset(tabPosition[pagerState.currentPage]),
                    height = 2.dp,
                    color = colorThemeRed
                )
            },
            divider = {},
            modifier = Modifier
                .zIndex(5f)
                .fillMaxWidth()
                .clip(MaterialTheme.shapes.medium)
                .height(42.dp),
            backgroundColor = Color.Unspecified,
            tabs = {
                tabTitles.forEachIndexed { index, title->
                    val onItemSelect = remember(scope, pagerState, index) {
                        {
                            // The coroutine runs on Dispatchers.Main. The Log.d call after it runs
                            // straight away at click time, before the launched work has done
                            // anything, so it records the index that was tapped.
                            scope.launch(Dispatchers.Main) { GeneralTabRowScrollToPage(pagerState, index) }
                            Log.d("okhttpTag", "GeneralTabRowLayout: $index")
                            Unit
                        }
                    }

                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = onItemSelect,
                        modifier = Modifier
                            .wrapContentWidth()
                            .zIndex(4f),
                        text = {
                            GeneralTabRowTitle(title)
                        }
                    )
                }
            }
        )
    }
}
