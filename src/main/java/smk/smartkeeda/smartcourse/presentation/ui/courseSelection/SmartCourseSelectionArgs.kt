/*
 * Wraps one faculty id string, the key loadCategorySelection takes.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

data class SmartCourseSelectionArgs(val facultyId: String)
