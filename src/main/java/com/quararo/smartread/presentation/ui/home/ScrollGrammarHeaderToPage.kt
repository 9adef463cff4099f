/*
 * Suspending wrapper that animates this pager to the page at index, rather than jumping there.
 */
package com.quararo.smartread.presentation.ui.home

import androidx.compose.foundation.pager.PagerState

suspend fun PagerState.scrollGrammarHeaderToPage(index: Int) {
    animateScrollToPage(index)
}
