package smk.smartkeeda.compose.data.response.plan

/**
 * Opens the plan screen on a plan type and plan; -1 means no plan chosen.
 */
data class PlansArgs(
    val planType: String = "",
    val planid: Int = -1
)
