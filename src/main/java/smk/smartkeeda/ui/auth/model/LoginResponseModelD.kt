package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
/**
 * Every field has a default, so a bare instance can be built; isMobileVerify alone starts true.
 */
data class LoginResponseModelD(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("MessageType") var messageType: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("UserId") var userId: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Mobile") var mobile: String = "",
    @SerializedName("Password") var password: String = "",
    @SerializedName("ProfileImage") var profileImage: String = "",
    @SerializedName("IsMobileVerify") var isMobileVerify: Boolean = true,
    @SerializedName("ReferralCode") var referralCode: String = "",
    @SerializedName("ReferralURL") var referralURL: String = ""
)
