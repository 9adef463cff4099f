/*
 * Jumps the given pager straight to a page without animation, so it must run inside a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState

suspend fun scrollHorizontalPagerToPage(
    horizontalPagerState: PagerState,
    page: Int
) {
    horizontalPagerState.scrollToPage(page)
}
