/*
 * Renders the faculty at a grid index as a FacultyCardNew and gives it a click action bound to
 * that faculty.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import smk.smartkeeda.smartcourse.domain.entities.Faculty

private class FacultyGridItem(
    private val items: List<Faculty>,
    private val onFacultyClick: (String) -> Unit,
) {

    @Composable
    fun LazyGridItemScope.Content(index: Int) {
        // The index must be within items, because List indexing throws IndexOutOfBoundsException
        // otherwise.
        val faculty = items[index]
        // Remembered per callback and faculty, so the card receives the same action object across
        // recompositions until either one changes.
        val onClick = remember(onFacultyClick, faculty) {
            FacultyClickAction(onFacultyClick, faculty)
        }
        FacultyCardNew(
            faculty = faculty,
            onClick = onClick
        )
    }

}
