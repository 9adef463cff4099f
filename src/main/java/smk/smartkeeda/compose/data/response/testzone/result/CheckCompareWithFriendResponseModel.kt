package smk.smartkeeda.compose.data.response.testzone.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields default to zero, false, empty or null, so Kotlin also generates a no-argument
 * constructor.
 */
data class CheckCompareWithFriendResponseModel(
    var CompareUtSrNo: Int = 0,
    var IsActiveCompareWith: Boolean = false,
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
