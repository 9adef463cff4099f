/*
 * Closed set of load and click events that the faculty screen sends to its handler.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

sealed class FacultyUiEvent {
  data object LoadFaculties : FacultyUiEvent()
  data class OnCourseClicked(val courseId: String) : FacultyUiEvent()
  data class FacultyClick(val facultyId: String) : FacultyUiEvent()
}
