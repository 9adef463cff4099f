/*
 * Immutable course record in which every field except oldId, offerText and showAllPlans may be
 * null.
 */
package smk.smartkeeda.smartcourse.domain.entities

data class CourseAdv(
    val id: String?,
    val oldId: Int,
    val images: List<String>?,
    val appThumbnail: String?,
    val name: String?,
    val shortDesc: String?,
    val lang: List<String>?,
    val chapter: Int?,
    val classes: Int?,
    val order: Int?,
    val isPlanBuy: Boolean?,
    val fullPrice: Int?,
    val cuttingPrice: Int?,
    val validity: String?,
    val showClass:Boolean?,
    val rating:Double? = null,
    val offerText: String = "",
    val showAllPlans: Boolean = false
)
