/*
 * Renders one class row of the lecture grid. It shows the item at index through ClassListItem,
 * grants access from isBuy, and marks the row selected when its id matches the current lecture.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

import smk.smartkeeda.smartcourse.domain.entities.CourseClassDetails
import smk.smartkeeda.smartcourse.domain.entities.LectureDetail

@Composable
fun LazyGridItemScope.LectureListClassItem(
    index: Int,
    items: List<Any>,
    isBuy: Boolean,
    currentLecture: LectureDetail?,
    onClick: (clazz: CourseClassDetails) -> Unit
) {
    // Callers must pass an index whose item is a CourseClassDetails, because the cast throws
    // otherwise.
    val clazz = items[index] as CourseClassDetails
    ClassListItem(
        details = clazz,
        hasAccess = isBuy,
        isSelected = clazz.id == currentLecture?.id,
        onClick = onClick
    )
}
