package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Status defaults to false and SectionList to null until values are assigned.
 */
data class ResultStrongVsWeakResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var SectionList: List<StrongVsWeakSection>? = null,
    var StatusCodeOld: StatusCode? = null
)
