package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an instance can be built with no arguments; StatusCodeOld stays
 * null unless set.
 */
data class SmartAnalysisRetakeResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var UtSrNo: Int = 0,
    var TestId: Int = 0,
    var RetakeAttemptCount: Int = 0,
    var RealTestMarks: Float = 0.0f,
    var RetakeTestMarks: Float = 0.0f,
    var Improvement: Float = 0.0f,
    var Rank: Int = 0,
    var TotalUser: Int = 0,
    var TotalTestTime: String = "",
    var TimeSpent: String = "",
    var CutoffMessage: String = "",
    var TestType: String = "",
    var StatusCodeOld: StatusCode? = null,
)
