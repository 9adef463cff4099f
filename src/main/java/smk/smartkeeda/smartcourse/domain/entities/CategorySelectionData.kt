/*
 * Ties an ID and a Faculty to a list of CategorySelection groups.
 */
package smk.smartkeeda.smartcourse.domain.entities

data class CategorySelectionData(
    val id: String,
    val faculty: Faculty,
    val courseList: List<CategorySelection>
)
