package smk.smartkeeda.ui.quiz.model.start

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data defaults to null, so callers must handle both null and an empty list.
 */
data class QuizQuestionResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var TotalTimeSpent: Int = 0,
    var LastAttemptedPosition: Int = 0,
    var BookmarkPosition: Int = 0,
    var Data: List<QuizQuestion>? = null,
    var StatusCodeOld: StatusCode?=null
)
