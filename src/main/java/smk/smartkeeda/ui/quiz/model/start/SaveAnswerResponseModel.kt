/*
 * Holds the reply to saving an answer, parsed by Gson from capitalised JSON keys into status,
 * message, test status and an optional status code.
 */
package smk.smartkeeda.ui.quiz.model.start

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class SaveAnswerResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TestStatus") var testStatus: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
