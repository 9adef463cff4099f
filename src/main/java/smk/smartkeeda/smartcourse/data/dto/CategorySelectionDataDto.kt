/*
 * Carries descriptive text fields plus nested CategoryDto groups, each holding its own course
 * list, with every property nullable.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CategorySelectionDataDto(
    val id: String?,
    val name: String?,
    val profilePic: String?,
    val experience: String?,
    val shortDesc: String?,
    val desc: String?,
    val url: String?,
    val subjects: String?,
    val category: List<CategoryDto>?
)
