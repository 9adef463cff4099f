package smk.smartkeeda.ui.testzone.model.plan

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor; all fields
 * stay mutable.
 */
data class Plan(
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
    var CuttingPrice: Float = 0f
)
