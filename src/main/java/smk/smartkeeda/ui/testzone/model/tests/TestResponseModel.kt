package smk.smartkeeda.ui.testzone.model.tests

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data may be null or hold null entries; TotalTestCompleted defaults to zero.
 */
data class TestResponseModel(
    var Message: String = "",
    var Status: Boolean = false,
    var ExamInfo: ExamInfo? = null,
    var Data: List<Test?>? = null,
    var StatusCodeOld: StatusCode? = null,
    var TotalTestCompleted: Int = 0
)
