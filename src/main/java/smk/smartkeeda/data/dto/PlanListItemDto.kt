package smk.smartkeeda.data.dto

/**
 * The last three fields default to null, so callers may omit them.
 */
data class PlanListItemDto(
    val PlanId: Int,
    val PlanName: String,
    val Price: Float,
    val Duration: String,
    val TestLabel: String,
    val CuttingPrice: Float,
    val PlanExtraInfo: String,
    val IncludedPlanList: List<String>,
    val IsComboPlan: Boolean,
    val Icon: String? = null,
    val IsSaleActive: Boolean? = null,
    val SaleOfferText: String? = null
)
