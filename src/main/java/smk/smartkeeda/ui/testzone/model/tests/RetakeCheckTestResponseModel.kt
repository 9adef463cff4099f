package smk.smartkeeda.ui.testzone.model.tests

import smk.smartkeeda.compose.util.StatusCode

/**
 * Unset, IsContinueRetake and CanViewAnalysis stay false and both URLs stay empty.
 */
data class RetakeCheckTestResponseModel(
    var Message: String ="",
    var Status: Boolean =false,
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var IsContinueRetake: Boolean =  false,
    var TestURL: String = "",
    var SmartAnalysisURL: String = "",
    var CanViewAnalysis: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
