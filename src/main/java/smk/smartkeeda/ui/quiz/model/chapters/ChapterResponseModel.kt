package smk.smartkeeda.ui.quiz.model.chapters

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data holds sub-categories; it is null until set, not an empty list.
 */
data class ChapterResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<SubCategory>? = null,
    var StatusCodeOld: StatusCode? = null,
)
