package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.Tab
import androidx.compose.material.TabPosition
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.primaryTextColor
import smk.smartkeeda.ui.theme.quarterGeneralPadding
import smk.smartkeeda.ui.theme.roundedCorner
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
private fun BookDescription(modifier: Modifier = Modifier) {
    // The page count of 3 must match the 0..2 tab loop and the pager's page cases; the indicator
    // indexes tabPositions by currentPage, so a mismatch can throw.
    val pagerState = rememberPagerState(pageCount = { 3 })
    val coroutineScope = rememberCoroutineScope()

    // Box stacks the tab row and the pager, and animateContentSize animates height changes when
    // pages of different height are shown.
    Box(modifier.animateContentSize()) {
        // The indicator is a red rounded outline offset onto the current tab, and the empty
        // divider draws no line under the row.
        ScrollableTabRow(
            selectedTabIndex = pagerState.currentPage,
            backgroundColor = Color.Unspecified,
            edgePadding = halfGeneralPadding,
            indicator = { tabPositions: List<TabPosition> ->
                Box(
                    modifier = Modifier
                        .tabIndicatorOffset(tabPositions[pagerState.currentPage])
                        .border(
                            width = 2.dp,
                            color = colorThemeRed,
                            shape = MaterialTheme.shapes.roundedCorner
                        )
                )
            },
            divider = {}
        ) {
            (0..2).forEach { page ->
                val title = when (page) {
                    0 -> "Book Description"
                    1 -> "Book Structure"
                    2 -> "How will this book help you?"
                    else -> ""
                }
                // Selection follows the pager's current page, so swiping the pager also moves the
                // highlight.
                val isCurrentPage = pagerState.currentPage == page
                val indicatorColor = if (isCurrentPage) colorThemeRed else Color.Unspecified
                val titleColor =
                    if (isCurrentPage) Color.White else MaterialTheme.colors.primaryTextColor
                Tab(
                    selected = isCurrentPage,
                    onClick = {},
                    modifier = Modifier.padding(
                        quarterGeneralPadding,
                        halfGeneralPadding
                    )
                ) {
                    // The pager state and coroutine scope go to the tab content, since this Tab's
                    // onClick does nothing.
                    BookDescriptionTab(
                        coroutineScope = coroutineScope,
                        pagerState = pagerState,
                        tabPage = page,
                        tabColor = indicatorColor,
                        tabTitle = title,
                        tabTitleColor = titleColor
                    )
                }
            }
        }
        // The top padding of topBarHeight keeps pages below the overlapping tab row.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = topBarHeight)
                .heightIn(min = 300.dp),
            verticalAlignment = Alignment.Top
        ) { page ->
            when (page) {
                0 -> {
                    BookDescriptionPageUI()
                }

                1 -> {
                    BookStructurePageUI()
                }

                2 -> {
                    HowWillThisBookHelpYouPageUI()
                }
            }
        }
    }
}
