package smk.smartkeeda.data.dto

/**
 * All properties have defaults, so a no-argument constructor exists and unset fields read 0, empty
 * or false. Only IsBook is val, fixed at construction.
 */
data class LegacyPlanDataDto(
    var PlanId: Int = 0,
    var PlanName: String = "",
    var Price: Float = 0f,
    var IsIncludeSectionalPlan: Boolean = false,
    var SectionalPrice: Float = 0f,
    var Duration: String = "",
    var TestLabel: String = "",
    var DiscountLabel: String = "",
    var TagLabel: String = "",
    var DurationPlanLabel: String = "",
    var isSectionalChecked: Boolean = false,
    var isChecked: Boolean = false,
    var CuttingPrice: Float = 0f,
    var PlanExtraInfo: String = "",
    var IsIncludeExtraPlan: Boolean = false,
    var CanAddExtraPlan: Boolean = false,
    var IncludedPlanList: List<String> = arrayListOf(),
    var IsPlanURL: Boolean = false,
    var PlanInfoURL: String = "",
    val IsBook: Boolean = false // For Book Plan
)
