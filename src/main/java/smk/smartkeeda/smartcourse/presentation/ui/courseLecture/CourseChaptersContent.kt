/*
 * Renders the course chapters section as a lazy-list item, turning guest-mode clicks into
 * EnableGuestMode events and writing the topic value the section reports into a caller-owned int
 * state that it also reads back.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState

internal class CourseChaptersContent(
    private val uiState: CourseLectureUiState,
    private val topicExpandState: MutableIntState,
    private val onEvent: (CourseLectureUiEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        CourseChaptersSection(
            classDetails = uiState.classDetailsList,
            topicExpandedState = topicExpandState.intValue,
            onGuestModeClick = { item ->
                onEvent(CourseLectureUiEvent.EnableGuestMode(item))
            },
        ) {
            // The value is stored as given, with no range check here.
            topicExpandState.intValue = it
        }
    }
}
