/*
 * Describes one course as flat values, and every property is nullable, so code that reads it must
 * handle absent data.
 */
package smk.smartkeeda.smartcourse.data.dto

data class CourseAdvDto(
    val id: String?,
    val oldId: Int?,
    val images: List<String>?,
    val appThumbnail: String?,
    val name: String?,
    val shortDesc: String?,
    val lang: List<String>?,
    val chapter: Int?,
    val classes: Int?,
    val order: Int?,
    val isPlanBuy: Boolean?,
    val price: Int?,
    val cuttingPrice: Int?,
    val duration: String?,
    val showClass: Boolean?,
    val showAllPlans: Boolean?
)
