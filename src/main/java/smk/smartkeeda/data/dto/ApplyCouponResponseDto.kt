package smk.smartkeeda.data.dto

import smk.smartkeeda.shared.data.Response

data class ApplyCouponResponseDto (
    var Status: Boolean = false,
    var Message: String = "",
    var TotalAmount: Float = 0.0f,
    var TotalDiscount: Float = 0.0f,
    var FinalAmount: Float = 0.0f
) {
    /**
     * The whole DTO becomes data, so Status and Message appear twice.
     */
    fun toResponse() = Response(Status, message = Message, data = this)
}
