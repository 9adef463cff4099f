package smk.smartkeeda.data.dto

/**
 * Only ShowInAllPlans is optional and defaults to null; the other properties are required.
 */
data class GetPlanListCategoryWiseDto(
    val Category: String,
    val ShowInHeader: Boolean,
    val HeaderOrderNo: Int,
    val ShowInAllPlans: Boolean? = null,
    val PlanList: List<PlanListItemDto>
)
