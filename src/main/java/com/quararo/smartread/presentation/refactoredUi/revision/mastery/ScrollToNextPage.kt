/*
 * Animates the pager one page forward from its current page.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToNextPage(pagerState: PagerState) {
    // On page 2 this targets page 3.
    val nextPageNumber = pagerState.currentPage.plus(1)
    pagerState.animateScrollToPage(nextPageNumber)
}
