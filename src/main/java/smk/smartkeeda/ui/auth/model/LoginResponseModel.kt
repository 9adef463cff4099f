package smk.smartkeeda.ui.auth.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Unset fields keep their defaults. IsMobileVerify is true, unlike Status, which is false, and
 * Data is null.
 */
data class LoginResponseModel(
    var Status: Boolean = false,
    var MessageType: String = "",
    var Message: String = "",
    var UserId: String = "",
    var Name: String = "",
    var Email: String = "",
    var Mobile: String = "",
    var Password: String = "",
    var ProfileImage: String = "",
    var IsMobileVerify: Boolean = true,
    var ReferralCode: String = "",
    var ReferralURL: String = "",
    var StatusCodeOld: StatusCode? = null,
    var Data: LoginResponseModelD? = null
)
