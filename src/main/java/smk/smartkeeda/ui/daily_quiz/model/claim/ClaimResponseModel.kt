/*
 * Carries the server's reply to a daily-quiz prize claim, with each property read by Gson from the
 * capitalised JSON key named beside it.
 */
package smk.smartkeeda.ui.daily_quiz.model.claim

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

data class ClaimResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("PrizeAmount") var prizeAmount: Float = 0F,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
