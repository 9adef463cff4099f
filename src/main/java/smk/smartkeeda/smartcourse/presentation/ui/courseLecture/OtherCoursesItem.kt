package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import smk.smartkeeda.smartcourse.domain.entities.CourseCategory

// Item content for the other-courses lazy list: renders the card for the category at the given index.
internal fun OtherCoursesItem(
    items: List<CourseCategory>,
    onClick: (CourseCategory) -> Unit
): @Composable LazyItemScope.(index: Int) -> Unit = {
    val category = items[it]
    OtherCoursesSectionCourseCard(
        category = category,
        onClick = onClick
    )
}


class OtherCoursesItem(
    private val uiState: CourseLectureUiState,
    private val onEvent: (CourseLectureUiEvent) -> Unit
){

    operator fun invoke(): @Composable LazyItemScope.() -> Unit  =
        {
            val instructorName = uiState.courseInfo?.instructorDetails.orEmpty().firstOrNull()?.name.toString()
            val otherCourses = uiState.facultyCourses.filter { it.id != uiState.courseInfo?.id }
            OtherCoursesSection(
                instructorName = instructorName, // first instructor's name
                otherCourses = otherCourses,
                onCourseClick = { courseId -> onEvent(CourseLectureUiEvent.NavigateToOtherCourse(courseId)) }
            )
        }
}
