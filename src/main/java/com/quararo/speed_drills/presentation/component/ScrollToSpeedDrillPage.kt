/*
 * Animates the pager to the given page index, suspending until the animation ends.
 */
package com.quararo.speed_drills.presentation.component

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollToSpeedDrillPage(
    pagerState: PagerState,
    index: Int,
) {
    pagerState.animateScrollToPage(page = index)
}
