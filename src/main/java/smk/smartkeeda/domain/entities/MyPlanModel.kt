/*
 * Describes one plan entry, filled by Gson from the JSON keys named in each SerializedName
 * annotation; MyPlanMainModel carries a list of these in planList.
 */
package smk.smartkeeda.domain.entities

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call,
 * which keeps those defaults for keys missing from the JSON; only discountPercentage and
 * validityTillExam are nullable vals.
 */
data class MyPlanModel(
    @SerializedName("PlanId") var planId: Int = 0,
    @SerializedName("PlanName") var planName: String = "",
    @SerializedName("PlanType") var planType: String = "",
    @SerializedName("PurchaseDate") var purchaseDate: String = "",
    @SerializedName("ValidityLeft") var validityLeft: Int = 0,
    @SerializedName("Status") var status: String = "",
    @SerializedName("IsActive") var isActive: Boolean = false,
    @SerializedName("IsRenew") var isRenew: Boolean = false,
    @SerializedName("ShowTotalValidity") var showTotalValidity: Boolean = true,
    @SerializedName("ExamName") var examName: ArrayList<String> = ArrayList(),
    @SerializedName("IsDurationBasedPlan") var isDurationBasedPlan: Boolean = true,
    @SerializedName("ExamCategory") var examCategory: List<ExamCategory> = emptyList(),
    @SerializedName("DiscountPercentage") val discountPercentage: Int? = 0,
    @SerializedName("ValidityTillExam") val validityTillExam: Boolean? = true,
)
