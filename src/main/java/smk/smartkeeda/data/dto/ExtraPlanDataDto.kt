/*
 * Gson-mapped extra plan record, with PascalCase JSON keys bound to mutable Kotlin properties.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and missing keys stay
 * zero or empty.
 */
data class ExtraPlanDataDto(
    @SerializedName("CuttingPrice") var cuttingPrice: Float = 0f,
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanName") var planName: String = "",
    @SerializedName("Price") var price: Float = 0f,
    @SerializedName("TestLabel") var testLabel: String = "",
    @SerializedName("WithPlanId") var withPlanId: Int = 0
)
