/*
 * Holds one subscription plan entry whose fields Gson fills from the capitalised JSON keys named
 * in each annotation.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

data class PlanListItemDto(
    @SerializedName("PlanId") val planId: Int,
    @SerializedName("PlanName") val planName: String,
    @SerializedName("Price") val price: Float,
    @SerializedName("Duration") val duration: String,
    @SerializedName("TestLabel") val testLabel: String,
    @SerializedName("CuttingPrice") val cuttingPrice: Float,
    @SerializedName("PlanExtraInfo") val planExtraInfo: String,
    @SerializedName("IncludedPlanList") val includedPlanList: List<String>,
    @SerializedName("IsComboPlan") val isComboPlan: Boolean,
    val Icon: String? = null,
    @SerializedName("IsSaleActive") val isSaleActive: Boolean? = null,
    @SerializedName("SaleOfferText") val saleOfferText: String? = null
)
