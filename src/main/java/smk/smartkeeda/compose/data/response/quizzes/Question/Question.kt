/*
 * Holds one quiz question read from JSON: English and Hindi text and directions, availability
 * flags, correct and selected options, time spent and bookmark state. Every parameter has a
 * default, so Kotlin adds a no-argument constructor and Gson keeps those defaults for absent keys.
 */
package smk.smartkeeda.compose.data.response.quizzes.Question

import com.google.gson.annotations.SerializedName

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Properties without SerializedName, such as A and QuestionStatus, match JSON keys by their own
 * names. Composables reading isShowSummary recompose when it changes. The Hindi text reuses the
 * QuestionEnglish type.
 */
data class Question(
    var A: String = "",
    @SerializedName("CorrectOption") var correctOption: String = "",
    @SerializedName("DirectionEnglish") var directionEnglish: String = "",
    @SerializedName("DirectionHindi") var directionHindi: String = "",
    @SerializedName("IsAvailEnglish") var isAvailEnglish: Boolean = false,
    @SerializedName("IsAvailHindi") var isAvailHindi: Boolean = false,
    @SerializedName("IsBookmarked") var isBookmarked : Boolean = false,
    @SerializedName("QuestionEnglish") var questionEnglish: QuestionEnglish = QuestionEnglish(),
    @SerializedName("QuestionHindi") var questionHindi: QuestionEnglish = QuestionEnglish(),
    @SerializedName("QuestionId") var questionId: Int = 0,
    var QuestionStatus: String = "",
    @SerializedName("QuizName") var quizName: String = "",
    @SerializedName("S") var s: String = "",
    @SerializedName("SelOption") var selOption: String = "",
    @SerializedName("TestId") var testId: String = "",
    @SerializedName("TimeSpent") var timeSpent: String = "",
    @SerializedName("TimeSpentInSeconds") var timeSpentInSeconds: Int = 0,
    @SerializedName("U") var u: String = "",
    var isDirectionLoaded : Boolean = false,
    var isShowSummary : MutableState<Boolean> = mutableStateOf(false),
    @SerializedName("IsSummaryFirstQuestion") var isSummaryFirstQuestion : Boolean = false
)
