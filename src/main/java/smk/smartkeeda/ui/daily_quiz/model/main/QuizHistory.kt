/*
 * Models one quiz history record read by Gson, with each property bound to a capitalized JSON key
 * through its SerializedName annotation.
 */
package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
/**
 * Every property has a default, so Kotlin generates a no-argument constructor and Gson can leave
 * that default in place when a key is missing from the JSON.
 */
data class QuizHistory(
    @SerializedName("IsShare") var isShare: Boolean = false,
    @SerializedName("IsYou") var isYou: Boolean = false,
    @SerializedName("PrizeAmount") var prizeAmount: Float = 0F,
    @SerializedName("QuizDate") var quizDate: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("UtSrNo") var utSrNo: Int = 0,
    @SerializedName("QuizId") var quizId: String = "",
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("StartDate") var startDate: String = "",
    @SerializedName("Rank") var rank: Int = 0,
    @SerializedName("TotalUser") var totalUser: Int = 0,
    @SerializedName("PlayStatus") var playStatus: String = "",
    @SerializedName("IsParticipate") var isParticipate: Boolean = false
)
