/*
 * Holds one daily quiz entry parsed by Gson, with each field read from the JSON key named in its
 * annotation. Every parameter has a default, so Kotlin gives the class a no-arg constructor, and
 * keys missing from the response stay 0, empty or false.
 */
package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
/**
 * totalTime is text, while the three InSecond fields are whole seconds; the English and Hindi
 * flags are separate, and both are false unless the response sets them.
 */
data class DailyQuiz(
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("QuizId") var quizId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("StartDate") var startDate: String = "",
    @SerializedName("Prize") var prize: Int = 0,
    @SerializedName("TotalQuestion") var totalQuestion: Int = 0,
    @SerializedName("TotalTime") var totalTime: String = "",
    @SerializedName("QuizStatus") var quizStatus: String = "",
    @SerializedName("QuizPlayTimeInSecond") var quizPlayTimeInSecond:Int=0,
    @SerializedName("WaitingTimeInSecond") var waitingTimeInSecond:Int=0,
    @SerializedName("ResultWaitingTimeInSecond") var resultWaitingTimeInSecond:Int=0,
    @SerializedName("IsAvailEnglish") var isAvailEnglish:Boolean=false,
    @SerializedName("IsAvailHindi") var isAvailHindi:Boolean=false
)
