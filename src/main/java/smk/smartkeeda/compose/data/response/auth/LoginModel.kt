/*
 * Holds the fields of a login reply in mutable properties, each with a default, so missing values
 * read as empty text or false.
 */
package smk.smartkeeda.compose.data.response.auth

data class LoginModel(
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
    var ObjectId : String = "",
    var ViaType : String = ""
)
