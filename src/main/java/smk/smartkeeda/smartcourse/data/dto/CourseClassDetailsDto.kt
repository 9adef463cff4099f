/*
 * Holds one class entry's values, all nullable; liveDate and isLive are strings, and duration is a
 * Long.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CourseClassDetailsDto(
    val order: Int?,
    val isCompleted: Boolean?,
    val id: String?,
    val name: String?,
    val duration: Long?,
    val isFree: Boolean?,
    val liveDate: String?,
    val isLive: String?

)
