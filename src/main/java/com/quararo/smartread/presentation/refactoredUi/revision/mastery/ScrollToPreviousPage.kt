/*
 * Animates the pager one page back from its current page.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPreviousPage(pagerState: PagerState){
    // On page 3 this targets 2; on page 0 it targets -1.
    val previousPageNumber = pagerState.currentPage.minus(1)
    pagerState.animateScrollToPage(previousPageNumber)
}
