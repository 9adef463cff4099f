/*
 * Holds one plan record as Gson parses it, with @SerializedName binding the server's capitalised
 * JSON keys to camelCase properties. Every parameter has a default, so Kotlin generates a no-arg
 * constructor that Gson can use, and keys absent from the JSON keep those defaults.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

data class LegacyPlanDataDto(
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanName") var planName: String = "",
    @SerializedName("Price") var price: Float = 0f,
    @SerializedName("IsIncludeSectionalPlan") var isIncludeSectionalPlan: Boolean = false,
    @SerializedName("SectionalPrice") var sectionalPrice: Float = 0f,
    @SerializedName("Duration") var duration: String = "",
    @SerializedName("TestLabel") var testLabel: String = "",
    @SerializedName("DiscountLabel") var discountLabel: String = "",
    @SerializedName("TagLabel") var tagLabel: String = "",
    @SerializedName("DurationPlanLabel") var durationPlanLabel: String = "",
    var isSectionalChecked: Boolean = false,
    var isChecked: Boolean = false,
    @SerializedName("CuttingPrice") var cuttingPrice: Float = 0f,
    @SerializedName("PlanExtraInfo") var planExtraInfo: String = "",
    @SerializedName("IsIncludeExtraPlan") var isIncludeExtraPlan: Boolean = false,
    @SerializedName("CanAddExtraPlan") var canAddExtraPlan: Boolean = false,
    @SerializedName("IncludedPlanList") var includedPlanList: List<String> = arrayListOf(),
    @SerializedName("IsPlanURL") var isPlanURL: Boolean = false,
    @SerializedName("PlanInfoURL") var planInfoURL: String = "",
    @SerializedName("IsBook") val isBook: Boolean = false // For Book Plan
)
