/*
 * Animates the pager back one page; call it from a coroutine.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState) {
    pagerState.animateScrollToPage(pagerState.currentPage - 1)
}
