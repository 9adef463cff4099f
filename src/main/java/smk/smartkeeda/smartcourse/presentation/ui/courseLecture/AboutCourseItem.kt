/*
 * Builds a lazy-list item that passes the course's about text and an expand flag, held in
 * caller-owned state, to AboutSection.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class AboutCourseItem(
    private val uiState: CourseLectureUiState,
    private val aboutCourseExpandState: MutableState<Boolean>
){
    operator fun invoke(): @Composable LazyItemScope.() -> Unit
    = {
        AboutSection(
            about = uiState.courseInfo?.about.orEmpty(),
            isExpanded = aboutCourseExpandState.value,
            onExpandToggle = { aboutCourseExpandState.value = !aboutCourseExpandState.value }
        )
    }
}
