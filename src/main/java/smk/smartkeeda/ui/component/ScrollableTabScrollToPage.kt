/*
 * Suspends the caller while the pager animates to page index.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState

suspend fun ScrollableTabScrollToPage(pagerState: PagerState,index: Int) {

    pagerState.animateScrollToPage(index)
}
