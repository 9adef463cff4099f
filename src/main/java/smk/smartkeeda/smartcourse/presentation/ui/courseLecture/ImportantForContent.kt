/*
 * Renders the important-for section as a lazy-list item from the course's exams, using an empty
 * list when courseInfo or exams is null.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal class ImportantForContent(
    private val uiState: CourseLectureUiState
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        ImportantFor(uiState.courseInfo?.exams.orEmpty())
    }
}
