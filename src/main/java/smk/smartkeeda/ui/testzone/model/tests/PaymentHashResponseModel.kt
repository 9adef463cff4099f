/*
 * A server reply carrying only a status flag and a message; statusCodeOld has no SerializedName
 * and starts as null.
 */
package smk.smartkeeda.ui.testzone.model.tests

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class PaymentHashResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    var statusCodeOld: StatusCode? = null
)
