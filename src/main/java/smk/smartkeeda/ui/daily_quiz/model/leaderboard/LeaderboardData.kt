package smk.smartkeeda.ui.daily_quiz.model.leaderboard

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor; unset values
 * stay zero, false or empty strings.
 */
data class LeaderboardData(
    var QuizId: String = "",
    var UtSrno: Int = 0,
    var UserId: Int = 0,
    var Name: String = "",
    var IsYou: Boolean = false,
    var Accuracy: Float = 0F,
    var TotalQuestion: Int = 0,
    var TotalMark: Float = 0F,
    var ObtainMark: Float = 0F,
    var TotalTime: String = "",
    var IsPaytmPrize: Boolean = false,
    var PaytmCash: Int = 0,
    var Rank: Int = 0,
    var IsClaim: Boolean = false,
    var ClaimStatus: String = "",
    var QuizDate: String = "",
    var CategoryName: String = ""

)
