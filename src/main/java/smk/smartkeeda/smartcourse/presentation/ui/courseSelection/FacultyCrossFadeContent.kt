package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import kotlin.jvm.functions.Function4
import smk.smartkeeda.smartcourse.domain.entities.Faculty

@Suppress("NOTHING_TO_INLINE", "KotlinRedundantDiagnosticSuppress")
internal class FacultyCrossFadeContent(private val uiState: FacultyUiState, private val lazyGridState: LazyGridState, private val uiEvent: (FacultyUiEvent) -> Unit): Function4<BoxScope, List<Faculty>, Composer, Int, Unit> {
  override fun invoke(
    receiver: BoxScope,
    state: List<Faculty>,
    composer: Composer,
    changed: Int
  ) {
    // When liveClasses holds no value, getOrNull gives null and the course list falls back to
    // empty.
    val courses = uiState.liveClasses.getOrNull() ?: listOf()
    // Both callbacks are remembered on uiEvent, so FacultyList keeps the same lambda instances
    // across recompositions until uiEvent changes.
    FacultyList(
        state = state,
        courseState = courses,
        lazyGridState = lazyGridState,
        onFacultyOptionClick = remember(uiEvent) {
          {
            uiEvent.invoke(FacultyUiEvent.FacultyClick(it))
          }
        },
        onCourseClicked = remember(uiEvent) {
          {
            uiEvent.invoke(FacultyUiEvent.OnCourseClicked(courseId = it))
          }
        }
    )
  }
}
