/*
 * Groups one chapter's id, name and sort order with its nested list of class entries, all
 * nullable.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CourseChapterDetailsDto(
    val chapterId: String?,
    val chapterName: String?,
    val classes: List<CourseClassDetailsDto>?,
    val order: Int?
)
