package smk.smartkeeda.ui.testzone.model.plan

import java.io.Serializable

/**
 * Serializable holds for the whole object because every field is an Int, String or Float.
 */
data class PlanFinal(
    var PlanId: Int = 0,
    var PlanName: String = "",
    var Price: Float = 0f
):Serializable
