/*
 * Switches to the current section position, passing a callback that scrolls the pager to the given
 * page and then starts the timer on the main dispatcher.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.viewmodel.TestZoneViewModel

suspend fun startSectionTest(
    uiState: TestZoneStartTestScreenUiState,
    viewModel: TestZoneViewModel,
    scope: CoroutineScope,
    horizontalPagerState: PagerState
) {
    ChangeSection(
        uiState.currentSectionPosition.value,
        viewModel
    ) { page ->
        scope.launch(context = Dispatchers.Main) {
            horizontalPagerState.scrollToPage(page)
            viewModel.startTimer()
        }
    }
    // The one-second wait runs on its own, so isTestStart can turn true before the launched scroll
    // has finished.
    delay(1_000)
    uiState.isTestStart.value = true
}
