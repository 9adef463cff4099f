/*
 * Carries one course's details as immutable values, nesting FacultyDetailsDto and
 * CourseChapterDetailsDto lists.
 */
package smk.smartkeeda.smartcourse.data.dto

/**
 * Every property is nullable, so readers must treat a missing list apart from an empty one.
 */
data class CourseInfoDto(
    val id: String?,
    val name: String?,
    val shortDesc: String?,
    val desc: String?,
    val lastClassId: String?,
    val lang: List<String>?,
    val catId: String?,
    val catName: String?,
    val impPoints: List<String>?,
    val images: List<String>?,
    val faculty: List<FacultyDetailsDto>?,
    val exams: List<String>?,
    val chapter: List<CourseChapterDetailsDto>?,
    val isBuy: Boolean?,
    val oldId: Int?,
    val extraInfo: String?,
    val videoId: String?,
    val showAllPlans: Boolean?,
    val courseUrl: String?,
    val schedule: String?
)
