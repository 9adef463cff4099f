/*
 * Holds one daily quiz winner entry as Gson reads it from JSON, with name, score, prize, timing
 * and the IsYou and IsShare flags.
 */
package smk.smartkeeda.ui.daily_quiz.model.main

import com.google.gson.annotations.SerializedName
/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so Gson starts
 * from these defaults and an absent JSON key leaves its field empty, zero or false instead of
 * null.
 */
data class Winner(
    @SerializedName("Title") var title: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("ProfileImage") var profileImage: String = "",
    @SerializedName("TimeTaken") var timeTaken: String = "",
    @SerializedName("Accuracy") var accuracy: Int = 0,
    @SerializedName("ObtainMark") var obtainMark: Float = 0.0f,
    @SerializedName("TotalMark") var totalMark: Float = 0.0f,
    @SerializedName("PrizeAmount") var prizeAmount: Float = 0.0f,
    @SerializedName("CategoryName") var categoryName: String = "",
    @SerializedName("IsYou") var isYou: Boolean = false,
    @SerializedName("IsShare") var isShare: Boolean = false,
    @SerializedName("QuizDate") var quizDate: String = ""
)
