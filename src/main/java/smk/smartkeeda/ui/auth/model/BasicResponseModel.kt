/*
 * Holds a basic status reply read by Gson; any field missing from the JSON keeps its default:
 * false, an empty message, or null.
 */
package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
import com.google.errorprone.annotations.Keep
import smk.smartkeeda.compose.util.StatusCode

@Keep
data class BasicResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
