package smk.smartkeeda.ui.quiz.model.chapters

import smk.smartkeeda.compose.util.StatusCode

/**
 * ChapterList is null, not empty, until it is set.
 */
data class AllChapterResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var ChapterList: List<Chapter>? = null,
    var StatusCodeOld: StatusCode? = null,
)
