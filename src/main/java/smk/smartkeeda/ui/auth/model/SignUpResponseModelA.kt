package smk.smartkeeda.ui.auth.model

import smk.smartkeeda.compose.util.StatusCode

/**
 * Same fields and defaults as SignUpResponseModel but without Data, so nesting stops here.
 */
data class SignUpResponseModelA(
 var Status: Boolean=false,
 var MessageType: String="",
 var Message: String="",
 var UserId: String="",
 var Name: String="",
 var Email: String="",
 var Mobile:String="",
 var StatusCodeOld: StatusCode?=null,
 var ProfileImage: String="",
 var IsMobileVerify: Boolean=true,
 var ReferralCode: String="",
 var ReferralURL: String=""



)
