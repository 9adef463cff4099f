/*
 * Animates the pager to page index, suspending until the scroll finishes.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState

suspend fun CustomHomeTabScrollToPage(pagerState: PagerState,index: Int) {
    pagerState.animateScrollToPage(index)
}
