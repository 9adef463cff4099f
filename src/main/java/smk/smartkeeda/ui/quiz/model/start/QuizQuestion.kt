/*
 * Holds one quiz question as Gson reads it from JSON, with the user's answer state, timing,
 * bookmark flag and English and Hindi content; isRightAnswer derives correctness from the two
 * stored option strings.
 */
package smk.smartkeeda.ui.quiz.model.start

import com.google.gson.annotations.SerializedName
/**
 * Because every parameter has a default, Kotlin emits a no-argument constructor, so keys absent
 * from the JSON keep these defaults.
 */
data class QuizQuestion(
    @SerializedName("QuizName") var quizName: String="",
    @SerializedName("QuestionId") var questionId: Int = 0,
    @SerializedName("TestId") var testId: String = "",
    @SerializedName("CorrectOption") var correctOption: String = "",
    @SerializedName("SelOption") var selOption: String = "",
    @SerializedName("QuestionStatus") var questionStatus: String = "",
    @SerializedName("TimeSpent") var timeSpent: String = "",
    @SerializedName("TimeSpentInSeconds") var timeSpentInSeconds: Int = 0,
    @SerializedName("IsBookmarked") var isBookmarked: Boolean = false,
    @SerializedName("IsAvailEnglish") var isAvailEnglish: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("DirectionHindi") var directionHindi: String = "",
    @SerializedName("DirectionEnglish") var directionEnglish: String = "",
    @SerializedName("QuestionEnglish") var questionEnglish: Question? = null,
    @SerializedName("QuestionHindi") var questionHindi: Question? = null,
    @SerializedName("S") var s:String="",
    @SerializedName("U") var u: String ="",
    @SerializedName("A") var a:String=""
){
    /**
     * Case-sensitive string equality: "B" against "b" gives false, and two empty defaults give
     * true.
     */
    fun isRightAnswer():Boolean = correctOption ==selOption
}
