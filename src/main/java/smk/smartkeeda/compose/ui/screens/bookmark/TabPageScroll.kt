package smk.smartkeeda.compose.ui.screens.bookmark

import androidx.compose.foundation.pager.PagerState

/**
 * Scroll to the given page index on the given pagerState.
 */
internal suspend fun scrollToTabPage(pagerTabState: PagerState, index: Int) {
    with(pagerTabState) {
        // Suspends until the animation ends; a later scroll cancels it.
        animateScrollToPage(index)
    }
}
