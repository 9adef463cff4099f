/*
 * Composable factory that keeps one PagerTabState across recompositions, supplying a remembered
 * pager state, a tab index and a coroutine scope by default, all starting at initialPage.
 */
package smk.smartkeeda.presentation.state

import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope

/**
 * A new PagerTabState is built only when one of the three passed objects changes; initialPage is
 * not a key, so changing it later leaves the remembered defaults unchanged.
 */
@Composable
fun rememberPagerTabState(
    initialPage: Int = 0,
    pageCount: () -> Int,
    pagerState: PagerState = rememberPagerState(initialPage = initialPage, pageCount = pageCount),
    tabIndex: MutableState<Int> = remember { mutableIntStateOf(initialPage) },
    scope: CoroutineScope = rememberCoroutineScope()
): PagerTabState = remember(pagerState, tabIndex, scope) {
    PagerTabState(pagerState, tabIndex, scope)
}
