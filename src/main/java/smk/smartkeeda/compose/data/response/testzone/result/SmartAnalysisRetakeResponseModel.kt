package smk.smartkeeda.compose.data.response.testzone.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields default, so a bare instance reads as failed: Status false, numbers zero, strings
 * empty.
 */
data class SmartAnalysisRetakeResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var UtSrNo: Int = 0,
    var TestId: Int = 0,
    var RetakeAttemptCount: Int = 0,
    var RealTestMarks: Float = 0f,
    var RetakeTestMarks: Float = 0f,
    var Improvement: Float = 0f,
    var Rank: Int = 0,
    var TotalUser: Int = 0,
    var TotalTestTime: String = "",
    var TimeSpent: String = "",
    var CutoffMessage: String = "",
    var TestType: String = "",
    var StatusCodeOld: StatusCode? = null
)
