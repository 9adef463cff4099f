/*
 * Callable composable object that draws the faculty grid for the given faculty list, supplies it
 * with the live classes from the UI state, and turns grid clicks into FacultyUiEvent values passed
 * to the uiEvent callback.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import smk.smartkeeda.smartcourse.domain.entities.Faculty

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyCrossFadeContent(private val uiState: FacultyUiState, private val lazyGridState: LazyGridState, private val uiEvent: (FacultyUiEvent) -> Unit) {
  @Composable
  operator fun invoke(
    receiver: BoxScope,
    state: List<Faculty>
  ) {
    // When getOrNull yields null, an empty list is used so the grid still renders.
    val courses = uiState.liveClasses.getOrNull() ?: listOf()
    FacultyList(
        faculties = state,
        liveClasses = courses,
        state = lazyGridState,
        onFacultyClick = remember(uiEvent) {
          {
            uiEvent.invoke(FacultyUiEvent.FacultyClick(it))
          }
        },
        onItemClick = remember(uiEvent) {
          {
            uiEvent.invoke(FacultyUiEvent.OnCourseClicked(courseId = it))
          }
        }
    )
  }
}
