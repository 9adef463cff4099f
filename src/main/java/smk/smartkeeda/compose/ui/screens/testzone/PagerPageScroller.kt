/*
 * Jumps a pager to the single page fixed at construction, with no animation, from within a
 * coroutine.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState

internal class PagerPageScroller constructor(
    private val pagerState: PagerState,
    private val page: Int
) {
    internal suspend fun scroll() {
        pagerState.scrollToPage(page = page)
    }
}
