package smk.smartkeeda.ui.quiz.model.quizzes

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data stays null unless set, which differs from an empty quiz list.
 */
data class QuizResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var LastAttemptDate: String = "",
    var Data: List<Quiz>? = null,
    var StatusCodeOld: StatusCode? = null
)
