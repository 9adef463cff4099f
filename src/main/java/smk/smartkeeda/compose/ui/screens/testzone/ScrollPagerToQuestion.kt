/*
 * Animates the horizontal pager to the page at index and suspends until the animation ends.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToQuestion(
    horizontalPagerState: PagerState,
    index: Int
) {
    horizontalPagerState.animateScrollToPage(
        page = index
    )
}
