/*
 * Animates the given pager to a page; it suspends, so it must run inside a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.book

import androidx.compose.foundation.pager.PagerState

private suspend fun imageLayoutScrollToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
