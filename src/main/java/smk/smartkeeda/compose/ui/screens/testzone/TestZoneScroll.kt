/*
 * Starts the view model's timer, then jumps the pager straight to the given page without
 * animation.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

suspend fun startTimerAndScroll(
    viewModel: TestZoneViewModel,
    pagerState: PagerState,
    page: Int,
) {
    viewModel.startTimer()
    pagerState.scrollToPage(page)
}
