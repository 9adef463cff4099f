package smk.smartkeeda.data.dto

/**
 * All properties have defaults, so a no-argument constructor also exists.
 */
data class ExtraPlanDataDto(
    var CuttingPrice: Float = 0f,
    var PlanId: Int = 0,
    var PlanName: String = "",
    var Price: Float = 0f,
    var TestLabel: String = "",
    var WithPlanId: Int = 0
)
