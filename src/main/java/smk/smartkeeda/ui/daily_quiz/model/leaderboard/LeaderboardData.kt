/*
 * Describes one row of a daily-quiz leaderboard, which Gson reads from a JSON object with
 * capitalised keys; LeaderboardResponseModel holds a nullable list of these rows under Data.
 */
package smk.smartkeeda.ui.daily_quiz.model.leaderboard

import com.google.gson.annotations.SerializedName
/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; TotalTime and
 * QuizDate stay raw strings, and ClaimStatus is free text kept beside the IsClaim flag.
 */
data class LeaderboardData(
    @SerializedName("QuizId") var quizId: String = "",
    @SerializedName("UtSrno") var utSrno: Int = 0,
    @SerializedName("UserId") var userId: Int = 0,
    @SerializedName("Name") var name: String = "",
    @SerializedName("IsYou") var isYou: Boolean = false,
    @SerializedName("Accuracy") var accuracy: Float = 0F,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalMark") var totalMark: Float = 0F,
    @SerializedName("ObtainMark") var obtainMark: Float = 0F,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("IsPaytmPrize") var isPaytmPrize: Boolean = false,
    @SerializedName("PaytmCash") var paytmCash: Int = 0,
    @SerializedName("Rank") var rank: Int = 0,
    @SerializedName("IsClaim") var isClaim: Boolean = false,
    @SerializedName("ClaimStatus") var claimStatus: String = "",
    @SerializedName("QuizDate") var quizDate: String = "",
    @SerializedName("CategoryName") var categoryName: String = ""

)
