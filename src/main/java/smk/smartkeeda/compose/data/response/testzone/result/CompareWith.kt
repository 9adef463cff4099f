package smk.smartkeeda.compose.data.response.testzone.result

/**
 * Shares CompareUtSrNo and IsActiveCompareWith with CheckCompareWithFriendResponseModel and
 * defaults them the same way.
 */
data class CompareWith(
    var CompareUtSrNo: Int = 0,
    var CompareWith: String = "",
    var IsActiveCompareWith: Boolean = false
)
