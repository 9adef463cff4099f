package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults give false Status, empty termsHTML and null statusCodeOld when unset.
 */
data class TermsResponseModel (
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("TermsHTML") var termsHTML: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
