/*
 * Renders the other-courses section as a lazy-list item, listing the faculty's courses except the
 * current one and sending the chosen course as a NavigateToOtherCourse event.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class OtherCoursesContent(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // With no instructor, the null name passes through toString and becomes the text "null",
        // not an empty string.
        val instructorName = uiState.courseInfo?.instructorDetails.orEmpty().firstOrNull()?.name.toString()
        val otherCourses = uiState.facultyCourses.filter { course -> course.id != uiState.courseInfo?.id }
        OtherCoursesSection(instructorName, otherCourses) {
            onEvent(CourseLectureUiEvent.NavigateToOtherCourse(it))
        }
    }
}
