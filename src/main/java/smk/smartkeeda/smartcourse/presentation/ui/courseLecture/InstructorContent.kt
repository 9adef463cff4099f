/*
 * Renders the instructor section as a lazy-list item from the course's instructor details, empty
 * when missing; a click opens the faculty sheet and asks for that instructor's details by id.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class InstructorContent(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit,
    private val facultySheet: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        InstructorSection(uiState.courseInfo?.instructorDetails.orEmpty()) {
            // This class only ever sets the shared sheet flag to true and never resets it.
            facultySheet.value = true
            onEvent(CourseLectureUiEvent.LoadInstructorDetail(it.id))
        }
    }
}
