/*
 * Suspend action that animates the given pager to one fixed page index, suspending until the
 * scroll animation ends.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

private class ScrollToTab(
    private val pagerTabState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerTabState.animateScrollToPage(index)
    }
}
