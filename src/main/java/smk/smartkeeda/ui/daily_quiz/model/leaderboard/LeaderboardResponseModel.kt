package smk.smartkeeda.ui.daily_quiz.model.leaderboard

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data defaults to null rather than an empty list, so readers must handle both null and empty.
 */
data class LeaderboardResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<LeaderboardData>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
