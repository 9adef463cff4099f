/*
 * Suspends while the pager animates to page index, so it must run inside a coroutine.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState

suspend fun GeneralTabNoWidthScrollToPage(pagerState: PagerState,index: Int) {
    pagerState.animateScrollToPage(index)
}
