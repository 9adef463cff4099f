/*
 * Holds the nested "Data" object of a sign-up response, carrying the same Gson-mapped fields as
 * the outer SignUpResponseModel apart from Data itself.
 */
package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so a no-argument instance has status false, isMobileVerify true and
 * statusCodeOld null.
 */
data class SignUpResponseModelA(
 @SerializedName("Status") var status: Boolean=false,
 @SerializedName("MessageType") var messageType: String="",
 @SerializedName("Message") var message: String="",
 @SerializedName("UserId") var userId: String="",
 @SerializedName("Name") var name: String="",
 @SerializedName("Email") var email: String="",
 @SerializedName("Mobile") var mobile:String="",
 @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode?=null,
 @SerializedName("ProfileImage") var profileImage: String="",
 @SerializedName("IsMobileVerify") var isMobileVerify: Boolean=true,
 @SerializedName("ReferralCode") var referralCode: String="",
 @SerializedName("ReferralURL") var referralURL: String=""



)
