/*
 * Shows one swipeable page per entry of uiState.grammarTabItems and picks each page's content from
 * that entry's tab type. A chapter page lists every chapter card and passes clicks up as an (id,
 * name, url) Triple. A how-to-use page plays its animation only while it is the pager's target
 * page.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.quararo.smartread.utils.RcStatsTab
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.quarterGeneralPadding

@Composable
fun LazyItemScope.GrammarMainPagerItem(
    uiState: HomeUiState,
    pagerState: PagerState,
    onclick: (Triple<String, String, String>) -> Unit
) {
    // Swiping is off when there are zero or one tabs, since there is nothing to swipe to. One
    // neighbouring page on each side stays composed beyond the viewport.
    HorizontalPager(
        state = pagerState,
        modifier = Modifier
            .padding(top = quarterGeneralPadding)
            .animateContentSize(),
        beyondViewportPageCount = 1,
        pageSpacing = generalPadding,
        verticalAlignment = Alignment.Top,
        userScrollEnabled = uiState.grammarTabItems.size > 1
    ) { page ->
        when (uiState.grammarTabItems[page]) {
            RcStatsTab.EXPLORE_ALL_CHAPTER -> {
                Column(
                    verticalArrangement = Arrangement.spacedBy(halfGeneralPadding),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Chapters sit in a plain Column, not a lazy list, so every card is composed
                    // at once; this item already lives inside a lazy list.
                    uiState.chapterDetails.forEach { chapterDetail ->
                        ChapterDetailsCard(
                            item = chapterDetail,
                            onclick = {
                                onclick(
                                    Triple(
                                        chapterDetail.id,
                                        chapterDetail.name,
                                        chapterDetail.url
                                    )
                                )
                            },
                        )
                    }
                }
            }

            RcStatsTab.HowToUseSR -> {
                // targetPage is the page the pager is settling on, so a neighbour composed
                // off-screen keeps its animation off. For example, a swipe from page 0 to page 1
                // turns it on for page 1 before the scroll ends.
                HowToUseSRLayout(
                    modifier = Modifier,
                    isAnimationPlay = pagerState.targetPage == page
                )

            }
            else -> ""
        }
    }
}
