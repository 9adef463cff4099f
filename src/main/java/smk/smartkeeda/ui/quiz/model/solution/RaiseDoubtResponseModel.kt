/*
 * Gson fills this reply from the Status, Message and StatusCodeOld keys, and any key the JSON
 * omits keeps its default of false, an empty string or null.
 */
package smk.smartkeeda.ui.quiz.model.solution

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class RaiseDoubtResponseModel(
    @SerializedName("Status") var status : Boolean = false,
    @SerializedName("Message") var message : String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld : StatusCode? = null
)
