/*
 * Holds one course category as plain values with no logic of its own. Every field is nullable, so
 * missing data stays null, and faculty details nest as a list of FacultyDetailsDto.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CourseCategoryDto(
    val id: String?,
    val images: List<String>?,
    val name: String?,
    val shortDesc: String?,
    val lang: List<String>?,
    val faculty: List<FacultyDetailsDto>?,
    val chapter: Int?,
    val classes: Int?,
    val oldId: Int?,
    val offerText: String?,
    val price: Int?,
    val cuttingPrice: Int?,
    val duration: String?,
    val isPlanBuy: Boolean?,

    val showClass: Boolean?,
    val showAllPlans: Boolean?
)
