package smk.smartkeeda.ui.auth.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an empty instance has Status false, IsMobileVerify true and Data
 * null.
 */
data class SignUpResponseModel(
    var Status: Boolean = false,
    var MessageType: String = "",
    var Message: String = "",
    var UserId: String = "",
    var Name: String = "",
    var Email: String = "",
    var Mobile:String = "",
    var StatusCodeOld: StatusCode?=null,
    var ProfileImage: String = "",
    var IsMobileVerify: Boolean = true,
    var ReferralCode: String = "",
    var ReferralURL: String = "",
    var Data:SignUpResponseModelA?=null
)
