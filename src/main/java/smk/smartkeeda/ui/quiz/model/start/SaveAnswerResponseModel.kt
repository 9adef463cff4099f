package smk.smartkeeda.ui.quiz.model.start

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an unset field stays false, empty or null.
 */
data class SaveAnswerResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var TestStatus: String = "",
    var StatusCodeOld: StatusCode? = null
)
