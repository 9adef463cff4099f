/*
 * Lays out the grammar screen as one full-size box with a top bar, a padded middle area and a
 * bottom bar for paging. The middle box is padded by the top bar height plus general padding, and
 * by the bottom nav height, so the pager content and the floating button sit between the two bars.
 * The floating button gets the scope and drawer state. Next and previous taps each scroll the
 * pager by one page, kept within the question list.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.PalletFloatingActionButton
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.topBarHeight

@Composable
fun MainUiContent(
    uiState: GrammarMasteryUiState,
    pagerState: PagerState,
    onEvent: (GrammarMasteryEvent) -> Unit,
    scope: CoroutineScope,
    expandPassageQuesId: MutableState<String>,
    drawerState: DrawerState,
) {
    Box(modifier = Modifier.fillMaxSize()) {
        TopLayout(uiState, pagerState, onEvent)

        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    top = topBarHeight + generalPadding,
                    bottom = bottomNavBarHeight,
                )
        ) {
            MidLayout(uiState, pagerState, expandPassageQuesId, onEvent)

            PalletFloatingActionButton(
                Modifier.align(Alignment.BottomEnd),
                scope,
                drawerState
            )
        }

        // With 5 questions, isFirst holds on page 0 and isLast on page 4.
        BottomLayout(
            modifier = Modifier.align(Alignment.BottomCenter),
            isFirst = pagerState.currentPage == 0,
            isLast = pagerState.currentPage == uiState.question.size - 1,
            onNext = {
                if (pagerState.currentPage < uiState.question.size - 1) {
                    // The scroll animation suspends, so it runs in a coroutine launched from the
                    // passed scope rather than inside the click callback.
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage + 1)
                    }
                }
            },
            onPrev = {
                if (pagerState.currentPage > 0) {
                    scope.launch {
                        pagerState.animateScrollToPage(pagerState.currentPage - 1)
                    }
                }
            }
        )
    }
}
