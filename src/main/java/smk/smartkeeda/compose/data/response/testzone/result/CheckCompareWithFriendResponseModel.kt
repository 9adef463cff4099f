/*
 * Holds the Gson-parsed reply to a compare-with-friend check: a status flag, a message and the
 * comparison's serial number and active state.
 */
package smk.smartkeeda.compose.data.response.testzone.result

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so any key absent from the JSON stays zero, false, empty or null.
 */
data class CheckCompareWithFriendResponseModel(
    @SerializedName("CompareUtSrNo") var compareUtSrNo: Int = 0,
    @SerializedName("IsActiveCompareWith") var isActiveCompareWith: Boolean = false,
    @SerializedName("Message") var message: String = "",
    @SerializedName("Status") var status: Boolean = false,
    @SerializedName("StatusCodeOld") var statusCodeOld: StatusCode? = null
)
