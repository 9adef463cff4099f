/*
 * Carries the arguments for a course screen; only courseId has no default.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

data class CourseMainArgs(
    val courseId: String,
    val initialClassId: String? = null,
    val autoNavigateToBuy: Boolean = false,
    val isHomeOrBook: Boolean = false
)
