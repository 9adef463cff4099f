package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * With nothing passed, this holds an empty list, empty message, false status and null code.
 */
data class MarksVsPercentileResponseModel(
    var Data: List<MarksVsPercentile> = ArrayList(),
    var Message: String = "",
    var Status: Boolean = false,
    var StatusCodeOld: StatusCode? = null
)
