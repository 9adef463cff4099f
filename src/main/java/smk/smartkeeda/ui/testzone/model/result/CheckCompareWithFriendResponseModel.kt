package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * StatusCodeOld is nullable and defaults to null; Status defaults to false.
 */
data class CheckCompareWithFriendResponseModel(
    var CompareUtSrNo: Int = 0,
    var IsActiveCompareWith: Boolean = false,
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld: StatusCode? = null

)
