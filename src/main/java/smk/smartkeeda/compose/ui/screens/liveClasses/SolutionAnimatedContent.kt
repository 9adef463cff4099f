/*
 * Draws the previous/next bar below the drill solution pager and turns its clicks into animated
 * page moves. Button enablement and both click handlers compare pagerState.currentPage with the
 * size of uiState.entireQues. Scrolling runs in the caller's coroutine scope.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import com.quararo.smartread.presentation.ui.drill.DrillUiState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun AnimatedVisibilityScope.SolutionAnimatedContent(
    pagerState: PagerState,
    uiState: DrillUiState,
    scope: CoroutineScope,
    summaryExpandState: MutableState<Boolean>
) {
    // With 5 questions, page 4 gives nextEnabled false (4 + 1 is not below 5) and page 0 gives
    // prevEnabled false; the click handlers check the same bounds again before scrolling.
    BottomContent(
        Modifier
            .background(MaterialTheme.colors.background),
        nextEnabled = pagerState.currentPage + 1 < uiState.entireQues.size,
        prevEnabled = pagerState.currentPage > 0,
        onPrevClick = {
            if (pagerState.currentPage > 0) {
                // Going back also collapses the summary; going forward leaves it unchanged.
                summaryExpandState.value = false
                // animateScrollToPage is a suspend function, so it runs in a launched coroutine
                // and not directly in the click callback.
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage - 1)
                }
            }
        },
        onNextClick = {
            if (pagerState.currentPage < uiState.entireQues.size - 1) {
                scope.launch {
                    pagerState.animateScrollToPage(pagerState.currentPage + 1)
                }
            }
        }
    )
}
