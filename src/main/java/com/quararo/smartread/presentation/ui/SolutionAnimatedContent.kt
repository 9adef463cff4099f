/*
 * Builds the bottom navigation bar for paging through drill solutions. Content reads the pager's
 * current page and the question count from uiState to decide which buttons are enabled. It wraps
 * each page move in a remembered lambda that launches an animated scroll on the supplied coroutine
 * scope. Going back also collapses the shared summary expansion state, while going forward leaves
 * it unchanged.
 */
package com.quararo.smartread.presentation.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.quararo.smartread.presentation.ui.drill.DrillUiState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SolutionAnimatedContent(
    private val pagerState: PagerState,
    private val uiState: DrillUiState,
    private val scope: CoroutineScope,
    private val summaryExpandState: MutableState<Boolean>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        val modifier = Modifier.background(MaterialTheme.colors.background)
        val currentPage = pagerState.currentPage
        // For example, with 5 questions on page 4, 5 < 5 is false, so next is disabled on the last
        // page.
        val next = currentPage + 1 < uiState.entireQues.size
        val previous = pagerState.currentPage > 0

        val onPrevious = remember(pagerState, scope) {
            {
                // The bound is rechecked at click time because the remembered lambda can run after
                // the page has changed since composition.
                if (pagerState.currentPage > 0) {
                    summaryExpandState.value = false
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            }
        }

        val onNext = remember(pagerState, uiState, scope) {
            {
                if (pagerState.currentPage < uiState.entireQues.size - 1) {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            }
        }

        BottomContent(
            modifier = modifier,
            nextEnabled = next,
            prevEnabled = previous,
            onPrevClick = onPrevious,
            onNextClick = onNext
        )
    }
}
