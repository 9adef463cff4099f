/*
 * Renders the about section as a lazy-list item, feeding it the course's about text (empty when
 * courseInfo or about is null) and an expand flag owned by the caller.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

internal class AboutSectionContent(
    private val uiState: CourseLectureUiState,
    private val aboutCourseExpandState: MutableState<Boolean>
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        AboutSection(
            uiState.courseInfo?.about.orEmpty(),
            aboutCourseExpandState.value,
        ) {
            // Each click flips the caller's flag, so the next recomposition shows the other state.
            aboutCourseExpandState.value = !aboutCourseExpandState.value
        }
    }
}
