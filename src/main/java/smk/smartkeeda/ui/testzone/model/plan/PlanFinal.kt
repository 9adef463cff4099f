/*
 * Holds a plan's id, name and price under Plan's JSON keys; Serializable permits Java
 * serialization.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlanFinal(
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanName") var planName: String = "",
    @SerializedName("Price") var price: Float = 0f
):Serializable
