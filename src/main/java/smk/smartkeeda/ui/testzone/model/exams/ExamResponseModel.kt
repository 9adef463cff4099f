package smk.smartkeeda.ui.testzone.model.exams

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data defaults to null rather than an empty list, so callers must handle both.
 */
data class ExamResponseModel(
    var Message: String = "",
    var Status: Boolean = false,
    var Data: List<Exam>? = null,
    var StatusCodeOld: StatusCode? = null
)
