/*
 * Closes the drawer, then animates the pager to the requested page.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.DrawerState

internal suspend inline fun closeDrawerAndScrollToPage(drawerState: DrawerState, pagerState: PagerState, page: Int) {
    // Suspends until closed, so the scroll starts only after the drawer animation ends.
    drawerState.close()
    pagerState.animateScrollToPage(page)
}
