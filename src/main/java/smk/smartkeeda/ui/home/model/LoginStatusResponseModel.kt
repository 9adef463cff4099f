package smk.smartkeeda.ui.home.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * HomeViewModel overwrites statusCodeOld on every result it posts.
 */
data class LoginStatusResponseModel(
    @SerializedName("IsLogout") var isLogout: Boolean = false,
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
