/*
 * Closes the drawer, then moves the pager to the destination page without animation.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState

suspend fun closeDrawerAndScrollToPage(
    drawerState : DrawerState,
    pagerState: PagerState,
    destination: Int
){
    drawerState.close()
    // Runs only once close() has returned.
    pagerState.scrollToPage(destination)
}
