/*
 * Holds the fields of a login reply in mutable properties, each with a default, so missing values
 * read as empty text or false.
 */
package smk.smartkeeda.compose.data.response.auth

import com.google.gson.annotations.SerializedName

data class LoginModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("MessageType") var messageType: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("UserId") var userId: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("Password") var password: String = "",
    @SerializedName("ProfileImage") var profileImage: String = "",
    @SerializedName("IsMobileVerify") var isMobileVerify: Boolean = false,
    @SerializedName("ReferralCode") var referralCode: String = "",
    @SerializedName("ReferralURL") var referralURL: String = "",
    @SerializedName("ObjectId") var objectId : String = "",
    @SerializedName("ViaType") var viaType : String = ""
)
