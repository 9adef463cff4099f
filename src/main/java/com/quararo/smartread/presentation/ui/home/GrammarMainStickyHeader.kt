/*
 * Draws the sticky tab header from uiState.grammarTabItems with the given PagerState; the pager
 * item indexes the same list by page.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun LazyItemScope.GrammarMainStickyHeader(
    pagerState: PagerState,
    uiState: HomeUiState
) {
    GrammarHeader(
        modifier = Modifier,
        tabsItems = uiState.grammarTabItems,
        pagerState = pagerState
    )
}
