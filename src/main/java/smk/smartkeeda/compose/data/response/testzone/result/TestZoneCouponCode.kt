/*
 * Holds coupon details that Gson maps from JSON; every field is nullable and defaults to null, so
 * a missing key reads as null rather than false or zero.
 */
package smk.smartkeeda.compose.data.response.testzone.result

import com.google.gson.annotations.SerializedName

data class TestZoneCouponCode(
    @SerializedName("CouponCode") val couponCode: String? = null,
    @SerializedName("ShowCouponCode") val showCouponCode: Boolean? = null,
    @SerializedName("DiscountPercentage") val discountPercentage: Double? = null,
    @SerializedName("TimeLeft") val timeLeft: String? = null,
)
