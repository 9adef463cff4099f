/*
 * Runs an animated pager scroll to page index, so the caller needs a coroutine scope.
 */
package smk.smartkeeda.ui.component

import androidx.compose.foundation.pager.PagerState

suspend fun GeneralTabScrollToPage(pagerState: PagerState,index: Int) {
    pagerState.animateScrollToPage(index)
}
