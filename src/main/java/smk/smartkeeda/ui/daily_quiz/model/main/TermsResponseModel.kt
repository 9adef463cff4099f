package smk.smartkeeda.ui.daily_quiz.model.main

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults give false Status, empty TermsHTML and null StatusCodeOld when unset.
 */
data class TermsResponseModel (
    var Status: Boolean = false,
    var Message: String = "",
    var TermsHTML: String = "",
    var StatusCodeOld: StatusCode? = null,
)
