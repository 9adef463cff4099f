package smk.smartkeeda.ui.daily_quiz.model.leaderboard

import smk.smartkeeda.compose.util.StatusCode

/**
 * Data defaults to null rather than an empty list, so readers must handle both null and empty.
 */
data class LeaderboardResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var Data: List<LeaderboardData>? = null,
    var StatusCodeOld: StatusCode? = null
)
