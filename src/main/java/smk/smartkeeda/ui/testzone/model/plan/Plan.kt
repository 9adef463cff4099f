/*
 * Holds one plan as decoded by Gson, each annotated property reading its capitalised JSON key;
 * every property is a var, so values can change after decoding.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
/**
 * isSectionalChecked and isChecked lack SerializedName, so Gson matches them by field name.
 */
data class Plan(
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
    @SerializedName("CuttingPrice") var cuttingPrice: Float = 0f
)
