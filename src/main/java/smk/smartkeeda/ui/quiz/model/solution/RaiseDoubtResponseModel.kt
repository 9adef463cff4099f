package smk.smartkeeda.ui.quiz.model.solution

import smk.smartkeeda.compose.util.StatusCode

/**
 * Defaults give a no-argument constructor; a bare instance reads as failure.
 */
data class RaiseDoubtResponseModel(
    var Status : Boolean = false,
    var Message : String = "",
    var StatusCodeOld : StatusCode? = null
)
