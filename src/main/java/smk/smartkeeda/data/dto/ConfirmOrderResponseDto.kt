package smk.smartkeeda.data.dto

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.shared.data.Response

/**
 * Every field has a default, so the class can be built with no arguments; paymentSessionId is the
 * only field that may be null.
 */
data class ConfirmOrderResponseDto(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Currency") var currency: String = "",
    @SerializedName("OrderId") var orderId: String = "",
    @SerializedName("Amount") var amount: Float = 0f,
    @SerializedName("PaymentHash") var paymentHash: String = "",
    @SerializedName("Merchantkey") var merchantkey: String = "",
    @SerializedName("MerchantId") var merchantId: String = "",
    @SerializedName("PaymentGateway") var paymentGateway: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("ProductInfo") var productInfo: String = "",

    @SerializedName("PaymentSessionId") var paymentSessionId: String? = "",

    var surl: String = "",
    var furl: String = "",
    var udf1: String = "",
    var udf2: String = "",
    var udf3: String = "",
    var udf4: String = "",
    var udf5: String = "",
    var udf6: String = "",
    var udf7: String = "",
    var udf8: String = "",
    var udf9: String = "",
    var udf10: String = ""
) {
    /**
     * status and message become the response's success flag and message, and this same instance,
     * with every payment field, is passed as data.
     */
    fun toResponse(): Response<ConfirmOrderResponseDto> =
        Response(status = status, msg = message, data = this)
}
