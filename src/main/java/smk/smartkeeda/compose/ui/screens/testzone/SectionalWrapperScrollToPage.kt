/*
 * Wraps an animated pager scroll to one fixed page as a suspend block that can be passed to
 * launch; the scope argument is not used.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

class SectionalWrapperScrollToPage(
    private val pagerState: PagerState,
    private val index: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        pagerState.animateScrollToPage(index)
    }
}
