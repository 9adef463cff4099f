package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * With no arguments, Status and IsActiveCompareWith are false and both time fields are null.
 */
data class ResultTimeResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var TimeAllocationData: TimeAllocationData? = null,
    var TimeSpantData: List<TimeSpentData>? = null,
    var isRetake: Boolean = false,
    var StatusCodeOld: StatusCode? = null,
    var IsActiveCompareWith: Boolean = false,
    var CompareWith: String = ""

)
