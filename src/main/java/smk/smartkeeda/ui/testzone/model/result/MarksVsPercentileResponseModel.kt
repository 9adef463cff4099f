/*
 * Wraps a list of MarksVsPercentile pairs with a message, a status flag and a nullable status
 * code, as Gson reads them.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class MarksVsPercentileResponseModel(
    @SerializedName("Data") var data: List<MarksVsPercentile> = ArrayList(),
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
