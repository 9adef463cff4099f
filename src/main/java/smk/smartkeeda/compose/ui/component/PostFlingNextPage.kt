/*
 * Jumps the shared pager state one page forward, instantly, unless it already shows the last page.
 */
package smk.smartkeeda.compose.ui.component

import smk.smartkeeda.presentation.state.PagerTabState

suspend fun PostFlingNextPage(
    pagerTabState: PagerTabState,
    size: Int
) {
    val pagerState = pagerTabState.pagerState

    if (pagerTabState.pagerState.currentPage != size - 1) {
        pagerState.scrollToPage(pagerTabState.pagerState.currentPage + 1)


    }
}
