package smk.smartkeeda.ui.testzone.model.result.speed

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so an empty instance is valid; the four comparison lists start null,
 * not empty, so readers must null-check.
 */
data class ResultSpeedResponseModel(
    var Status: Boolean = false,
    var Message: String = "",

    var TopperVsYou: List<SpeedTopperVsYou>? = null,
    var YourPastVsYou: List<SpeedTopperVsYou>? = null,
    var TopperVsRetake: List<SpeedTopperVsYou>? = null,
    var OriginalVsRetake: List<SpeedTopperVsYou>? = null,

    var IsSectionWise: Boolean = false,
    var SectionWiseQuarterData: List<Speed>? = null,
    var QuarterData: Speed? = null,
    var StatusCodeOld: StatusCode? = null,

    var IsActiveCompareWith: Boolean = false,
    var CompareWith: String = ""
)
