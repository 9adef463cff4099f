/*
 * Animates the pager to page index and returns only after the scroll animation ends.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState

suspend fun GeneralTabRowScrollToPage(pagerState: PagerState,index: Int) {
    pagerState.animateScrollToPage(index)
}
