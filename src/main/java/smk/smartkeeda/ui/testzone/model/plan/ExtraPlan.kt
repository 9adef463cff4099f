/*
 * An extra plan's id, name and price, read by Gson from matching JSON keys.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName

data class ExtraPlan(
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanName") var planName: String = "",
    @SerializedName("Price") var price: Float = 0f
)
