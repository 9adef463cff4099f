/*
 * Holds one faculty member's details; only order is non-nullable, and every other property may be
 * null.
 */
package smk.smartkeeda.smartcourse.data.dto

data class FacultyDetailsDto(
    val id: String?,
    val name: String?,
    val profilePic: String?,
    val experience: String?,
    val shortDesc: String?,
    val desc: String?,
    val url: String?,
    val order: Int,
    val subjects: String?
)
