/*
 * Carries account status flags that Gson reads from a JSON response; each flag absent from the
 * JSON stays false, and objectId stays empty.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

data class CheckLoginStatus(
    @SerializedName("IsBookACall") var isBookACall: Boolean = false,
    @SerializedName("IsLogout") var isLogout: Boolean = false,
    @SerializedName("IsBuyPlan") var isBuyPlan: Boolean = false,
    @SerializedName("IsMobileVerify") var isMobileVerify: Boolean = false,
    @SerializedName("ObjectId") var objectId: String = ""
)
