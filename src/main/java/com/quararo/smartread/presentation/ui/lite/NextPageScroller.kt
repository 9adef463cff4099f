/*
 * Animates the wrapped pager one page forward; scroll must run in a coroutine.
 */
package com.quararo.smartread.presentation.ui.lite

import androidx.compose.foundation.pager.PagerState

class NextPageScroller(private val pagerState: PagerState) {
    suspend fun scroll() {
        pagerState.animateScrollToPage(pagerState.currentPage + 1)
    }
}
