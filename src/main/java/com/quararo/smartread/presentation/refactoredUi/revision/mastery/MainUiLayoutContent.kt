/*
 * Builds the mastery screen as a composable function object that stacks a top layout, a padded
 * middle area and a bottom navigation bar inside one full-screen Box. All three read the same
 * uiState and pagerState, and the current pager page decides which bottom buttons act. Page
 * changes are started as coroutines on the supplied scope, so the scope must stay alive while the
 * screen is shown.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import smk.smartkeeda.ui.component.PalletFloatingActionButton
import smk.smartkeeda.ui.theme.bottomNavBarHeight
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.topBarHeight

class MainUiLayoutContent(
    private val uiState: TestMasteryUIState,
    private val pagerState: PagerState,
    private val onEvent: (TestMasteryEvent) -> Unit,
    private val scope: CoroutineScope,
    private val expandPassageQuesId: MutableState<String>,
    private val drawerState: DrawerState
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {

            TopLayout(
                uiState = uiState,
                pagerState = pagerState,
                onEvent = onEvent,
            )

            // The top and bottom padding keep the middle content clear of the top layout and
            // bottom bar, which are drawn in the same outer Box.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(
                        top = topBarHeight + generalPadding,
                        bottom = bottomNavBarHeight
                    ),
                contentAlignment = Alignment.TopStart,
            ) {
                MidLayout(
                    uiState = uiState,
                    pagerState = pagerState,
                    expandedPassageIndex = expandPassageQuesId,
                    onEvent = onEvent
                )

                PalletFloatingActionButton(
                    modifier = Modifier.align(Alignment.BottomEnd),
                    scope = scope,
                    drawerState = drawerState
                )
            }

            val isFirstPage = pagerState.currentPage == 0
            // With 5 questions, page 4 gives 4 == 4, so this is true; an empty list gives -1, so
            // it is false while isFirstPage is true.
            val isLastPage = pagerState.currentPage == uiState.question.size - 1

            // uiState is a key because the lambda reads the question count, so a changed list
            // rebuilds it; on the last page the guard (4 < 4) blocks the scroll.
            val onNext: () -> Unit = remember(pagerState, uiState, scope) {
                {
                    if (pagerState.currentPage < uiState.question.size - 1) {
                        scope.launch {
                            scrollToNextPage(pagerState = pagerState)
                        }
                    }
                }
            }

            // Only pagerState and scope are keys, since the lambda never reads uiState.
            val onPrevious: () -> Unit = remember(pagerState, scope) {
                {
                    if (pagerState.currentPage > 0) {
                        scope.launch {
                            scrollToPreviousPage(pagerState = pagerState)
                        }
                    }
                }
            }

            // Placed last in the outer Box so it draws over the padded middle area.
            BottomLayout(
                modifier = Modifier.align(Alignment.BottomCenter),
                isFirst = isFirstPage,
                isLast = isLastPage,
                onNext = onNext,
                onPrev = onPrevious
            )
        }
    }
}
