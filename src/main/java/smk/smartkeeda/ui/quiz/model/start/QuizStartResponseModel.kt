/*
 * Holds the reply to starting a quiz, parsed by Gson; isLanguageHindiChecked has no
 * SerializedName, so Gson maps it by its field name.
 */
package smk.smartkeeda.ui.quiz.model.start

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class QuizStartResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    var isLanguageHindiChecked: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
