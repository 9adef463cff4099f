package smk.smartkeeda.ui.main.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields have defaults, so an empty instance reports Status false and no status code.
 */
data class RegisterTestModel(
    var Message: String = "",
    var Status:Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
