/*
 * Carries the result of applying a coupon (status, message and totals) and can wrap itself in the
 * shared Response type.
 */
package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.shared.data.Response

/**
 * With every field defaulted to false, empty or zero, a reply that lacks these keys reads as a
 * failed result with zero totals.
 */
data class ApplyCouponResponseDto (
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TotalAmount") var totalAmount: Float = 0.0f,
    @SerializedName("TotalDiscount") var totalDiscount: Float = 0.0f,
    @SerializedName("FinalAmount") var finalAmount: Float = 0.0f
) {
    /**
     * The whole DTO becomes data, so status and message appear twice.
     */
    fun toResponse() = Response(status, msg = message, data = this)
}
