/*
 * Builds a lazy-list item that lists the course's instructors. A click opens the faculty sheet
 * through caller-owned state and asks the event handler to load that instructor's details.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class InstructorItem(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit,
    private val facultySheet: MutableState<Boolean>
){

    operator fun invoke(): @Composable LazyItemScope.() -> Unit =
        {
            InstructorSection(
                instructors = uiState.courseInfo?.instructorDetails.orEmpty(),
                onInstructorClick = { faculty ->
                    facultySheet.value = true
                    onEvent(CourseLectureUiEvent.LoadInstructorDetail(faculty.id))
                }
            )
        }
}
