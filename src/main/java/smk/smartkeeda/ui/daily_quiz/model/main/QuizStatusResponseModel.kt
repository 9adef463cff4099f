package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so a no-argument instance exists; unset fields read as false, 0 or
 * empty text, and statusCodeOld as null.
 */
data class QuizStatusResponseModel (
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("QuizId") var quizId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("StartDate") var startDate: String = "",
    @SerializedName("Prize") var prize: Int = 0,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("IsQuizPlayTime") var isQuizPlayTime: Boolean = false,
    @SerializedName("QuizStatus") var quizStatus: String = "",
    @SerializedName("WaitingTimeInSecond") var waitingTimeInSecond: Int = 0,
    @SerializedName("PlayWaitingInSecond") var playWaitingInSecond: Int = 0,
    @SerializedName("PlayTimeInSecond") var playTimeInSecond: Int = 0,
    @SerializedName("ResultWaitingTimeInSecond") var resultWaitingTimeInSecond: Int = 0,
    @SerializedName("ResultSubmittedTime") var resultSubmittedTime: String = "",
    @SerializedName("IsAvailEnglish") var isAvailEnglish: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
