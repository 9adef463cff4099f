/*
 * On each Int emission, clears focus and reports the pager's current page as the section index.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.flow.FlowCollector

class DescriptiveQuizSectionCollector<T>(
    private val focusManager: FocusManager,
    private val onEvent: (DescriptiveQuizUiEvent) -> Unit,
    private val pagerState: PagerState
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        focusManager.clearFocus(false)
        // The index comes from pagerState at emission time, not from the emitted value.
        onEvent(DescriptiveQuizUiEvent.OnSectionIndexUpdated(pagerState.currentPage))
    }
}
