/*
 * Animates the pager one page past its current page, suspending until scrolling ends.
 */
package com.quararo.speed_drills.presentation.ui.drills.solo_drill

import androidx.compose.foundation.pager.PagerState

internal suspend fun PagerState.advanceToNextPage(){
    this@advanceToNextPage.animateScrollToPage(this@advanceToNextPage.currentPage + 1)
}
