package smk.smartkeeda.ui.daily_quiz.model.main

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data and PagingDetail default to null rather than empty, so callers must null-check both.
 */
data class QuizHistoryListResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<QuizHistory>? = null,
    var PagingDetail: PagingDetail? = null,
    var StatusCodeOld: StatusCode? = null
)
