/*
 * Fills a drawer with the solution list and ties item selection to the pager, using the caller's
 * coroutine scope for the suspending drawer and page changes.
 */
package com.quararo.speed_drills.presentation.ui.solution

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState
import androidx.compose.runtime.Composable
import com.quararo.speed_drills.presentation.ui.drills.solo_drill.DrawerContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Drawer listing the solutions; picking one closes the drawer and jumps to that page. */
class QuestionDrawerContent(
    private val uiState: SolutionUiState,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val pagerState: PagerState
) : @Composable (ColumnScope) -> Unit {
    /**
     * Closing the drawer is launched, not awaited, so updateCurrentPage starts with the clicked
     * item's value while the drawer is still closing.
     */
    @Composable
    override fun invoke(columnScope: ColumnScope) = DrawerContent(
        title = "Solutions",
        questions = uiState.solutionList,
        closeDrawer = { scope.launch { drawerState.close() } },
        onItemClick = {
            scope.launch { drawerState.close() }
            updateCurrentPage(scope, pagerState, it, true)
        }
    )
}
