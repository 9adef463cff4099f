package smk.smartkeeda.ui.testzone.model.main

import smk.smartkeeda.compose.util.StatusCode
import smk.smartkeeda.domain.entities.ExamCategory

/**
 * Status defaults to false and Data to null until values are set.
 */
data class TestCategoryResponseModel(
    var Message: String = "",
    var Status: Boolean = false,
    var Data: List<ExamCategory>? = null,
    var StatusCodeOld: StatusCode? = null
)
