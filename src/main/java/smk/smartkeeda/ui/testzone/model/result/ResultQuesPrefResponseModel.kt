package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every field has a default; SectionList starts null, not empty.
 */
data class ResultQuesPrefResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var SectionList: List<QuesPrefSection>? = null,
    var isRetake: Boolean = false,
    var StatusCodeOld: StatusCode? = null

)
