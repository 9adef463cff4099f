package smk.smartkeeda.ui.home.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * HomeViewModel overwrites StatusCodeOld on every result it posts.
 */
data class LoginStatusResponseModel(
    var IsLogout: Boolean = false,
    var Status: Boolean = false,
    var Message: String = "",
    var StatusCodeOld: StatusCode? = null
)
