/*
 * Suspends while the horizontal pager animates to page index, with the same body as
 * scrollPagerToQuestion.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState

internal suspend fun scrollPagerToQuestionChip(
    horizontalPagerState: PagerState,
    index: Int
) {
    horizontalPagerState.animateScrollToPage(
        page = index
    )
}
