package smk.smartkeeda.ui.quiz.model.start

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an unset field stays false, empty or null.
 */
data class QuizStartResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var isLanguageHindiChecked: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
