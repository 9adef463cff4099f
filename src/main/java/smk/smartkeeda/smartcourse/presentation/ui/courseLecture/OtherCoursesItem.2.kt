package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class OtherCoursesItem(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit
){

    operator fun invoke(): @Composable LazyItemScope.() -> Unit  =
        {
            val instructorName = uiState.courseInfo.instructorDetails.firstOrNull()?.name.toString()
            val otherCourses = uiState.facultyCourses.filter { it.id != uiState.courseInfo.id }
            OtherCoursesSection(
                instructorName = instructorName, // first instructor's name
                otherCourses = otherCourses,
                onCourseClick = { courseId -> onEvent(CourseLectureUiEvent.NavigateToOtherCourse(courseId)) }
            )
        }
}
