package smk.smartkeeda.compose.data.response.quizzes.Question

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Every property has a default, so it builds with no arguments. copy() shares the isShowSummary
 * state object, so setting it on a copy also changes the original.
 */
data class Question(
    var A: String = "",
    var CorrectOption: String = "",
    var DirectionEnglish: String = "",
    var DirectionHindi: String = "",
    var IsAvailEnglish: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var IsBookmarked : Boolean = false,
    var QuestionEnglish: QuestionEnglish = QuestionEnglish(),
    var QuestionHindi: QuestionEnglish = QuestionEnglish(),
    var QuestionId: Int = 0,
    var QuestionStatus: String = "",
    var QuizName: String = "",
    var S: String = "",
    var SelOption: String = "",
    var TestId: String = "",
    var TimeSpent: String = "",
    var TimeSpentInSeconds: Int = 0,
    var U: String = "",
    var isDirectionLoaded : Boolean = false,
    var isShowSummary : MutableState<Boolean> = mutableStateOf(false),
    var IsSummaryFirstQuestion : Boolean = false
)
