/*
 * Holds a named group of CourseCategoryDto entries, and either property may be null.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CategoryDto(
    val name: String?,
    val courses: List<CourseCategoryDto>?
)
