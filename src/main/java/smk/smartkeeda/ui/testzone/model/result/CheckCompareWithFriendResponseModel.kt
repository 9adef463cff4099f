package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
import smk.smartkeeda.compose.util.StatusCode

/**
 * statusCodeOld is nullable and defaults to null; Status defaults to false.
 */
data class CheckCompareWithFriendResponseModel(
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null

)
