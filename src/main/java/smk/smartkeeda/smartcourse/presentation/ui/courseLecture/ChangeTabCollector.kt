/*
 * Collects tab indexes from a flow and turns each one into a ChangeTab event for the class tab at
 * that position.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.FlowCollector

class ChangeTabCollector(
    private val uiState: CourseLectureUiState,
    private val onEvent: (event: CourseLectureUiEvent) -> Unit
) : FlowCollector<Int> {
    override suspend fun emit(value: Int) {
        // An index outside classTabs, including a negative one, makes getOrNull return null, so
        // nothing is sent.
        uiState.classTabs.getOrNull(value)?.let { tab ->
            onEvent(CourseLectureUiEvent.ChangeTab(tab))
        }
    }
}
