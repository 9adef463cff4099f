package smk.smartkeeda.ui.testzone.model.tests

import smk.smartkeeda.compose.util.StatusCode

/**
 * All fields default, so an unfilled instance reports Status false, TestId 0.
 */
data class PrepareTestResponseModel (
    var Message:String ="",
    var Status: Boolean = false,
    var TestId: Int =0,
    var UtSrNo: Int = 0,
    var TestURL: String = "",
    var StatusCodeOld: StatusCode? = null
)
