package smk.smartkeeda.ui.auth.model

/**
 * Every field has a default, so a bare instance can be built; IsMobileVerify alone starts true.
 */
data class LoginResponseModelD(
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
    var ReferralURL: String = ""
)
