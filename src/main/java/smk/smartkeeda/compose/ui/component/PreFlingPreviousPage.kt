/*
 * Moves the shared pager state one page back without animation, doing nothing on page 0.
 */
package smk.smartkeeda.compose.ui.component

import smk.smartkeeda.presentation.state.PagerTabState

suspend fun PreFlingPreviousPage(
    pagerTabState: PagerTabState,
) {
    val pagerState = pagerTabState.pagerState

    if (pagerTabState.pagerState.currentPage != 0) {
        pagerState.scrollToPage(pagerTabState.pagerState.currentPage - 1)


    }
}
