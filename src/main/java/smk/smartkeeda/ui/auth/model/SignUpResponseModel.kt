package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an empty instance has Status false, isMobileVerify true and data
 * null.
 */
data class SignUpResponseModel(
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("MessageType") var messageType: String = "",
    @SerializedName("Message") var message: String = "",
    @SerializedName("UserId") var userId: String = "",
    @SerializedName("Name") var name: String = "",
    @SerializedName("Email") var email: String = "",
    @SerializedName("Mobile") var mobile:String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode?=null,
    @SerializedName("ProfileImage") var profileImage: String = "",
    @SerializedName("IsMobileVerify") var isMobileVerify: Boolean = true,
    @SerializedName("ReferralCode") var referralCode: String = "",
    @SerializedName("ReferralURL") var referralURL: String = "",
    @SerializedName("Data") var data:SignUpResponseModelA?=null
)
