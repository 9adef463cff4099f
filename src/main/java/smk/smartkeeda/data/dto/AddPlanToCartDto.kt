/*
 * Holds cart totals, an optional platform fee, plan items and a coupon code, mapped by Gson to
 * capitalized JSON keys.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and any absent JSON
 * key keeps its default.
 */
data class AddPlanToCartDto (
    @SerializedName("TotalAmount") var totalAmount: Float = 0f,
    @SerializedName("TotalDiscount") var totalDiscount: Float = 0f,
    @SerializedName("FinalAmount") var finalAmount: Float = 0f,
    @SerializedName("PlatformFee") var platformFee: Float? = null,
    @SerializedName("ItemList") var itemList : List<LegacyPlanDataDto> = listOf(),
    @SerializedName("CouponCode") var couponCode: String = ""
)
