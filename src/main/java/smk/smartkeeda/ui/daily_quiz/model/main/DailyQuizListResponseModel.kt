package smk.smartkeeda.ui.daily_quiz.model.main

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data and WinnerList default to null rather than empty lists, so readers must handle null.
 */
data class DailyQuizListResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<DailyQuiz>? = null,
    var WinnerList: List<Winner>? = null,
    var IsShowComingSoonBanner: Boolean = false,
    var BannerText: String = "",
    var StatusCodeOld: StatusCode? = null
)
