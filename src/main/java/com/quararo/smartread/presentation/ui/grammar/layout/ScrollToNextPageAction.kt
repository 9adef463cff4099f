/*
 * Animates the pager one page forward from whatever page is current when called.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.pager.PagerState

class ScrollToNextPageAction(private val pagerState: PagerState) {
    suspend fun execute() = pagerState.animateScrollToPage(pagerState.currentPage + 1)
}
