/*
 * Builds a lazy-list item that passes the course's exams to ImportantFor, with an empty value when
 * courseInfo or exams is null.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

class ImportantForItem(private val uiState: CourseLectureUiState){
    operator fun invoke(): @Composable LazyItemScope.() -> Unit =
        {
            ImportantFor(exams = uiState.courseInfo?.exams.orEmpty())
        }
}
