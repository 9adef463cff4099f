package smk.smartkeeda.data.dto

import smk.smartkeeda.shared.data.Response

/**
 * Every field has a default, so the class can be built with no arguments; PaymentSessionId is the
 * only field that may be null.
 */
data class ConfirmOrderResponseDto(
    var Status: Boolean = false,
    var Message: String = "",
    var Currency: String = "",
    var OrderId: String = "",
    var Amount: Float = 0f,
    var PaymentHash: String = "",
    var Merchantkey: String = "",
    var MerchantId: String = "",
    var PaymentGateway: String = "",
    var Name: String = "",
    var Email: String = "",
    var Mobile: String = "",
    var ProductInfo: String = "",

    var PaymentSessionId: String? = "",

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
     * Status and Message become the response's success flag and message, and this same instance,
     * with every payment field, is passed as data.
     */
    fun toResponse(): Response<ConfirmOrderResponseDto> =
        Response(success = Status, message = Message, data = this)
}
