/*
 * Jumps the pager straight to selectedPage without animation, inside a coroutine.
 */
package com.quararo.smartread.presentation.ui.drill

import androidx.compose.foundation.pager.PagerState

suspend fun scrollToPage(pagerState: PagerState, selectedPage: Int) {
    pagerState.scrollToPage(selectedPage)
}
