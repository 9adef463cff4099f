package smk.smartkeeda.ui.daily_quiz.model.solution

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.ui.daily_quiz.model.start.QuestionData

/**
 * QuestionData and StatusCodeOld default to null, not empty, so callers must null-check them
 * before use.
 */
data class QuizSolutionResponseModel(
    var Status: Boolean = false,
    var Message:String = "",
    var IsHindiAvailable:Boolean = false,
    var SelectedLangauge:String = "",
    var TotalSpentTime :String = "",
    var CategoryName : String = "",
    var QuestionData : List<QuestionData>? = null,
    var StatusCodeOld: StatusCode? = null,
)
