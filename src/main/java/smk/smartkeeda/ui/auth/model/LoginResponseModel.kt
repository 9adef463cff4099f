package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Unset fields keep their defaults. isMobileVerify is true, unlike Status, which is false, and
 * data is null.
 */
data class LoginResponseModel(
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
    @SerializedName("ReferralURL") var referralURL: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null,
    @SerializedName("Data") var data: LoginResponseModelD? = null
)
