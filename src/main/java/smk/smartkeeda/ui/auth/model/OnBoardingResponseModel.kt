package smk.smartkeeda.ui.auth.model

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * Nullable strings default to empty rather than null; only statusCodeOld starts null.
 */
data class OnBoardingResponseModel(
    var message: String? = "",
    var token: String? = "",
    var reason: String? = "",
    var response: Int = 0,
    var success: Int = 0,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
