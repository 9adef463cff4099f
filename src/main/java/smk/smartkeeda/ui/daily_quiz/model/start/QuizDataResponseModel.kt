/*
 * Holds the JSON reply describing a daily quiz session, mapped by Gson, with each property bound
 * to a PascalCase key through SerializedName. Status and Message carry the outcome, followed by
 * the quiz identity, prize, question count, timing counters and language flags.
 */
package smk.smartkeeda.ui.daily_quiz.model.start

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Because every constructor parameter has a default, Kotlin also emits a no-argument constructor,
 * so keys absent from the JSON keep these defaults. The exceptions are questionData and
 * statusCodeOld, which stay null when absent. All properties are var, so callers can change them
 * after parsing.
 */
data class QuizDataResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("QuizId") var quizId: String = "",
    @SerializedName("StartDate") var startDate: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("Prize") var prize: Int = 0,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("IsQuizPlayTime") var isQuizPlayTime: Boolean = false,
    @SerializedName("QuizStatus") var quizStatus: String = "",
    @SerializedName("PlayWaitingInSecond") var playWaitingInSecond: Int = 0,
    @SerializedName("PlayTimeInSecond") var playTimeInSecond: Int = 0,
    @SerializedName("WaitingTimeInSecond") var waitingTimeInSecond: Int = 0,
    @SerializedName("ResultWaitingTimeInSecond") var resultWaitingTimeInSecond: Int = 0,
    @SerializedName("IsAvailEnglish") var isAvailEnglish: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("QuestionData") var questionData: List<QuestionData>? = null,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
)
