package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default, so SectionList and StatusCodeOld start null.
 */
data class ResultPerformanceResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var SectionList: List<PerformanceSection>? = null,

    var StatusCodeOld: StatusCode? = null,
)
