/*
 * Closes the drawer, then jumps the pager to the fixed page without animation.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState

class CloseDrawerAndScrollAction(
    private val drawerState: DrawerState,
    private val pagerState: PagerState,
    private val page: Int
) {
    suspend fun execute() {
        drawerState.close()
        // Runs only once the drawer close has returned, so the two steps happen in order.
        pagerState.scrollToPage(page)
    }
}
