/*
 * Renders a chapter header cell inside a lazy grid by handing the chapter details straight to
 * ClassListHeader.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.smartcourse.domain.entities.CourseChapterDetails

@Composable
fun LazyGridItemScope.ChapterHeaderItemContent(chapter: CourseChapterDetails) {
    ClassListHeader(chapter)
}
