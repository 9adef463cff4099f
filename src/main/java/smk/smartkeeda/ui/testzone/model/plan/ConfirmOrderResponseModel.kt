/*
 * Holds the server's answer to an order confirmation, which Gson fills from the JSON keys in each
 * SerializedName: a status flag and message plus the order's payment fields.
 */
package smk.smartkeeda.ui.testzone.model.plan

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor and Gson starts from
 * these defaults; paymentGateway stays null when its key is absent, and statusCodeOld has no JSON
 * key.
 */
data class ConfirmOrderResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("PaymentGateway") var paymentGateway: String? = null,
    @SerializedName("OrderId") var orderId: String = "",
    @SerializedName("Amount") var amount: String = "",
    @SerializedName("Currency") var currency: String = "",
    @SerializedName("ProductInfo") var productInfo: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("MerchantKey") var merchantKey: String = "",
    var statusCodeOld: StatusCode? = null
)
