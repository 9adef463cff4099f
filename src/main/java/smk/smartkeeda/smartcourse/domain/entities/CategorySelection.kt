/*
 * Immutable value grouping CourseCategory entries under a single category name.
 */
package smk.smartkeeda.smartcourse.domain.entities

data class CategorySelection(
    val categoryName: String,
    val courseList: List<CourseCategory>
)
