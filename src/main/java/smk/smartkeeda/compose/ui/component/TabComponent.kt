/*
 * Builds tab bars paired with horizontal pagers in Jetpack Compose, in several looks: scrollable,
 * pill indicator, equal-width, folder-style, curved and a floating gradient bar. Most take a
 * PagerTabState and read its pagerState.currentPage to pick the selected tab, the indicator
 * position and the bold title, and a tab click calls scrollPage(index). FixedCurvedTabLayout and
 * NewTabLayout instead take a bare PagerState and launch animateScrollToPage in a remembered
 * coroutine scope. Because selection is always read from the pager's current page, swiping the
 * pager and tapping a tab stay in step. Each indicator looks up tabPositions[currentPage], so the
 * pager needs no more pages than there are titles.
 */
package smk.smartkeeda.compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import com.quararo.speed_drills.presentation.theme.primaryTabsHeight
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.ui.theme.tabRowHeight
import smk.smartkeeda.presentation.state.PagerTabState
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorFieldBackground
import smk.smartkeeda.ui.theme.colorTabPrimaryIndicator
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.dividerColor
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quizCardGradientColor
import smk.smartkeeda.ui.theme.roundedCorner

/**
 * Emits a scrollable tab row, an ElevationLayout and a HorizontalPager as siblings with no
 * wrapping container, so the caller's layout decides how they are arranged: a Column stacks them,
 * a Box overlaps them. The page count comes from pagerTabState, not from tabTitles.
 */
@Composable
fun ScrollableTabLayout(
    modifier: Modifier = Modifier,
    pagerTabState: PagerTabState,
    tabTitles: List<String>,
    userScrollEnabled: Boolean = true,
    edgePadding: Dp = 24.dp,
    content: @Composable() (PagerScope.(page: Int) -> Unit)
) {
    // zIndex 4 draws the row above lower-z siblings in the same parent. The 2dp underline slides
    // to the tab at currentPage, and the empty divider lambda removes the default divider line.
    ScrollableTabRow(
        modifier = modifier
            .zIndex(4F)
            .fillMaxWidth()
            .height(tabRowHeight),
        selectedTabIndex = pagerTabState.pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        contentColor = Color.White,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerTabState.pagerState.currentPage])
                    .fillMaxWidth(),
                height = 2.dp,
                color = MaterialTheme.colors.colorTabPrimaryIndicator
            )
        },
        divider = {}
    ) {
        // The click lambda is remembered with pagerTabState and index as keys, so recomposition
        // reuses the same instance and Tab sees an unchanged onClick unless one of those keys
        // changes.
        tabTitles.forEachIndexed { index, title ->
            val onClick: (() -> Unit) = remember(pagerTabState, index) {
                { pagerTabState.scrollPage(index) }
            }

            // A title is bold only while its index equals the pager's current page, so a swipe
            // moves the bold weight without any click.
            Tab(
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(4F),
                selected = pagerTabState.pagerState.currentPage == index,
                onClick = onClick,
                text = {
                    Text(
                        text = title,
                        fontWeight = if (pagerTabState.pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            )
        }
    }
    ElevationLayout(Modifier, true)
    // The pager shares pagerState with the row, which ties swipes to the highlighted tab. Passing
    // userScrollEnabled = false leaves tab clicks as the only way to change page.
    HorizontalPager(
        state = pagerTabState.pagerState,
        userScrollEnabled = userScrollEnabled,
        pageContent = content
    )
}

/**
 * Variant with a pill-shaped indicator behind the selected title and a content callback that
 * receives the page index and the number of titles; for example, page 1 of three titles calls
 * content(1, 3).
 */
@Composable
fun ScrollableTabLayoutRound(
    modifier: Modifier = Modifier,
    pagerTabState: PagerTabState,
    tabTitles: List<String>,
    userScrollEnabled: Boolean = true,
    content: @Composable (Int, Int) -> Unit
) {
    // Held in remembered state that nothing here writes, so it stays 24.dp across recompositions.
    val edgePadding by remember { mutableStateOf(24.dp) }
    // The 10dp bottom padding comes before height, so it sits outside the fixed-height row, which
    // takes tabRowHeight plus 10dp of the parent's space. The later zero padding changes nothing.
    // The indicator is 48dp tall, inset 5dp on every side and clipped to 50 percent corners, which
    // draws a pill behind the selected title instead of an underline.
    ScrollableTabRow(
        modifier = modifier
            .padding(
                start = 0.0.dp,
                top = 0.0.dp,
                end = 0.dp,
                bottom = 10.dp
            )
            .zIndex(4F)
            .fillMaxWidth()
            .height(tabRowHeight)
            .padding(
                horizontal = 0.dp,
                vertical = 0.dp
            ),
        selectedTabIndex = pagerTabState.pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.colorFieldBackground,
        contentColor = Color.White,
        edgePadding = edgePadding,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerTabState.pagerState.currentPage])
                    .padding(all = 5.dp)
                    .clip(RoundedCornerShape(50)),
                height = 48.dp,
                color = MaterialTheme.colors.colorTabPrimaryIndicator
            )
        },
        divider = {}
    ) {
        tabTitles.forEachIndexed { index, title ->
            val onClick = remember(pagerTabState, index) {
                { pagerTabState.scrollPage(index) }
            }

            Tab(
                selected = pagerTabState.pagerState.currentPage == index,
                onClick = onClick,
                modifier = Modifier
                    .fillMaxHeight()
                    .zIndex(4F),
                text = {
                    Text(
                        text = title,
                        fontWeight = if (pagerTabState.pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                    )
                }
            )
        }
    }

    // The 1dp pageSpacing separates neighbouring pages during a swipe. tabTitles.size is read each
    // time a page is composed, so content always gets the current title count.
    HorizontalPager(
        state = pagerTabState.pagerState,
        userScrollEnabled = userScrollEnabled,
        pageSpacing = 1.dp
    ) { page ->
        content(page, tabTitles.size)
    }
}

/**
 * Fixed tab row in which each tab gets an equal share of the width, stacked in a Column above an
 * ElevationLayout and the pager.
 */
@Composable
fun TabLayout(
    modifier: Modifier = Modifier,
    pagerTabState: PagerTabState,
    tabTitles: List<String>,
    content: @Composable() (PagerScope.(page: Int) -> Unit)
) {
    // The Column places the row, the elevation layout and the pager one below another, unlike
    // ScrollableTabLayout, which leaves that to its caller.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // This single 0.dp value feeds both the shadow elevation and the padding, so the row gets
        // no shadow and no inset. Raising it changes both at once.
        val edgePadding = 0.dp
        // No contentColor is passed, so TabRow derives its default content colour from
        // MaterialTheme.colors.background.
        TabRow(
            modifier = modifier
                .zIndex(4F)
                .fillMaxWidth()
                .shadow(elevation = edgePadding, clip = false)
                .height(tabRowHeight)
                .padding(
                    horizontal = edgePadding,
                    vertical = edgePadding
                ),
            selectedTabIndex = pagerTabState.pagerState.currentPage,
            backgroundColor = MaterialTheme.colors.background,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerTabState.pagerState.currentPage])
                        .fillMaxWidth(),
                    height = 2.dp,
                    color = MaterialTheme.colors.colorTabPrimaryIndicator
                )
            },
            divider = {}
        ) {
            tabTitles.forEachIndexed { index, title ->
                val onClick: (() -> Unit) = remember(pagerTabState, index) {
                    { pagerTabState.scrollPage(index) }
                }

                Tab(
                    selected = pagerTabState.pagerState.currentPage == index,
                    onClick = onClick,
                    text = {
                        Text(
                            text = title,
                            fontWeight = if (pagerTabState.pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                        )
                    },
                    modifier = Modifier
                        .fillMaxHeight()
                        .zIndex(4F)
                )
            }
        }
        ElevationLayout(Modifier, true)
        // Swiping is always enabled here, unlike the scrollable variants, which expose
        // userScrollEnabled.
        HorizontalPager(
            state = pagerTabState.pagerState,
            pageSpacing = 1.dp,
            userScrollEnabled = true,
            pageContent = content
        )
    }
}

/**
 * Folder-style tabs: a raised surface with rounded top corners, in the background colour, marks
 * the selected tab against the row's surface colour. The row and the pager are emitted as siblings
 * with no container.
 */
@Composable
fun TwoCornerRoundTabLayout(
    modifier: Modifier = Modifier,
    pagerTabState: PagerTabState,
    tabTitles: List<String>,
    content: @Composable() (PagerScope.(page: Int) -> Unit)
) {
    // legacyGeneralPadding is applied twice, once before fillMaxWidth and once after height, so
    // the row is inset by twice that padding on each side. The row is a fixed 45dp, matching the
    // indicator height. The indicator is a Surface inset 2dp at the sides and top, with 3dp
    // elevation and 15dp top corners.
    TabRow(
        modifier = modifier
            .zIndex(4F)
            .padding(horizontal = legacyGeneralPadding)
            .fillMaxWidth()
            .shadow(elevation = 0.dp, clip = false)
            .height(45.dp)
            .padding(horizontal = legacyGeneralPadding),
        selectedTabIndex = pagerTabState.pagerState.currentPage,
        backgroundColor = MaterialTheme.colors.surface,
        indicator = { tabPositions ->
            Surface(
                modifier = Modifier
                    .tabIndicatorOffset(tabPositions[pagerTabState.pagerState.currentPage])
                    .height(45.dp)
                    .padding(horizontal = 2.dp, vertical = 0.dp)
                    .padding(start = 0.dp, end = 0.dp, top = 2.dp, bottom = 0.dp),
                shape = RoundedCornerShape(
                    topStart = 15.dp,
                    topEnd = 15.dp,
                    bottomEnd = 0.dp,
                    bottomStart = 0.dp
                ),
                color = MaterialTheme.colors.colorBackground,
                elevation = 3.dp
            ) {}
        },
        divider = {}
    ) {
        tabTitles.forEachIndexed { index, title ->
            val onClick = remember(pagerTabState, index) {
                { pagerTabState.scrollPage(index) }
            }

            // Each tab is clipped to 20dp top corners, so its press ripple follows the rounded top
            // instead of filling square corners.
            Tab(
                selected = pagerTabState.pagerState.currentPage == index,
                onClick = onClick,
                text = {
                    Text(
                        text = title,
                        fontWeight = if (pagerTabState.pagerState.currentPage == index) FontWeight.Bold else FontWeight.Normal
                    )
                },
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 20.dp,
                            topEnd = 20.dp,
                            bottomEnd = 0.dp,
                            bottomStart = 0.dp
                        )
                    )
                    .fillMaxHeight()
                    .zIndex(4F)
            )
        }
    }
    // Shares pagerState with the row above, so swipes move the raised indicator.
    HorizontalPager(
        state = pagerTabState.pagerState,
        userScrollEnabled = true,
        pageContent = content
    )
}

/**
 * Draws only a tab row. The pager that owns this PagerState lives elsewhere, so selection follows
 * that pager and clicks drive it.
 */
@Composable
fun FixedCurvedTabLayout(
    modifier: Modifier = Modifier,
    tabTitles: List<String>,
    pagerTabState: PagerState,
    backgroundColor: Color = MaterialTheme.colors.colorBackground,
    textColor: Color = MaterialTheme.colors.onBackground,
    selectedTabColor: Color = MaterialTheme.colors.colorTabPrimaryIndicator,
    contentColor: Color = Color.White,
    tabShape: Shape = RoundedCornerShape(50),
    indicatorShape: Shape = RoundedCornerShape(50),
    indicatorPadding: Dp = 2.dp,
) {
    // The scope is tied to this composition, so an animated scroll started by a click is cancelled
    // if the layout leaves the composition.
    val scope = rememberCoroutineScope()
    Box(modifier = modifier) {
        // With no titles, nothing is drawn inside the Box, which also keeps the indicator from
        // indexing an empty tabPositions list.
        if (tabTitles.isNotEmpty()) {
            // The shadow is drawn with tabShape before clipping to the same shape, so the row
            // casts a shaped shadow while its content stays inside the curve. With the default 50
            // percent corners, the row is a pill. The 50dp indicator is inset by indicatorPadding,
            // clipped to indicatorShape and bounded by the row's clip and height.
            TabRow(
                selectedTabIndex = pagerTabState.currentPage,
                modifier = Modifier
                    .padding(top = 4.dp)
                    .zIndex(4f)
                    .fillMaxWidth()
                    .padding(
                        horizontal = legacyGeneralPadding, vertical = 0.dp
                    )
                    .shadow(elevation = 2.dp, shape = tabShape)
                    .clip(tabShape)
                    .height(tabRowHeight),
                backgroundColor = backgroundColor,
                contentColor = contentColor,
                indicator = { tabPositions ->
                    TabRowDefaults.Indicator(
                        modifier = Modifier
                            .tabIndicatorOffset(tabPositions[pagerTabState.currentPage])
                            .padding(indicatorPadding)
                            .clip(shape = indicatorShape),
                        height = 50.dp,
                        color = selectedTabColor
                    )
                },
                divider = {}
            ) {
                tabTitles.forEachIndexed { index, title ->
                    val selected = pagerTabState.currentPage == index
                    // The selected title switches to contentColor while it sits over the
                    // indicator; the others use textColor.
                    Tab(
                        selected = selected,
                        onClick = { scope.launch { pagerTabState.animateScrollToPage(index) } },
                        text = {
                            Text(text = title, color = if (selected) contentColor else textColor)
                        }
                    )
                }
            }
        }
    }
}


/**
 * Self-contained bar and pager. A 300dp by 42dp gradient row floats centred over the top of a Box,
 * and the pager below shares its PagerState. The default state starts on selectedTab, and its
 * page-count lambda reads tabTitles.size, so there is one page per title.
 */
@Composable
fun NewTabLayout(
    modifier: Modifier = Modifier, tabTitles: List<String>,
    selectedTab: Int = 0,
    state: PagerState = rememberPagerState(selectedTab) { tabTitles.size },
    pageSpacing: Dp = 1.dp,
    backgroundColor: Color = MaterialTheme.colors.background,
    textColor: Color = MaterialTheme.colors.primaryTextColor,
    userScrollEnabled: Boolean = true,
    content: @Composable PagerScope.(page: Int) -> Unit
) {
    val scope = rememberCoroutineScope()
    Box(modifier = modifier) {
        // Clipping comes before background and border, so the gradient is cut to the rounded shape
        // and the 1dp divider-coloured border follows the same corners. zIndex 5 keeps the row
        // above the pager in the Box.
        TabRow(
            modifier =
            Modifier
                .align(Alignment.TopCenter)
                .zIndex(5f)
                .clip(MaterialTheme.shapes.roundedCorner)
                .width(300.dp)
                .height(42.dp)
                .background(
                    Brush.horizontalGradient(quizCardGradientColor)
                )
                .border(
                    1.dp,
                    MaterialTheme.colors.dividerColor,
                    MaterialTheme.shapes.roundedCorner
                ),
            selectedTabIndex = state.currentPage,
            backgroundColor = backgroundColor,
            indicator = { tabPositions ->
                TabRowDefaults.Indicator(
                    modifier = Modifier.tabIndicatorOffset(tabPositions[state.currentPage]),
                    height = primaryTabsHeight,
                    color = colorThemeRed
                )
            },
            divider = {}
        ) {
            // Every title uses textColor whether selected or not, so only the red indicator marks
            // the selection.
            tabTitles.forEachIndexed { index, title ->
                Tab(
                    selected = state.currentPage == index,
                    onClick = { scope.launch { state.animateScrollToPage(index) } },
                    text = {
                        Text(text = title, color = textColor)
                    }
                )
            }
        }
        // The 42dp top padding matches the row's fixed 42dp height, so pages start just below the
        // row. Changing one height without the other makes them overlap or leaves a gap.
        HorizontalPager(
            modifier = Modifier.padding(top = 42.dp),
            state = state,
            pageSpacing = pageSpacing,
            userScrollEnabled = userScrollEnabled,
            pageContent = content
        )
    }
}
