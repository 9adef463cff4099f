package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * data and winnerList default to null rather than empty lists, so readers must handle null.
 */
data class DailyQuizListResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Data") var data: List<DailyQuiz>? = null,
    @SerializedName("WinnerList") var winnerList: List<Winner>? = null,
    @SerializedName("IsShowComingSoonBanner") var isShowComingSoonBanner: Boolean = false,
    @SerializedName("BannerText") var bannerText: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
