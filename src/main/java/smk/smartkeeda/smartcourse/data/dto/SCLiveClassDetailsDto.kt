/*
 * Holds raw live-class detail fields, all nullable; SCLiveClassDetailMapper supplies the defaults.
 */
package smk.smartkeeda.smartcourse.data.dto

data class SCLiveClassDetailsDto(
    val id: String?,
    val courseTitle: String?,
    val classId: String?,
    val classTitle: String?,
    val isBuy: Boolean?,
    val oldId: Int?
)
