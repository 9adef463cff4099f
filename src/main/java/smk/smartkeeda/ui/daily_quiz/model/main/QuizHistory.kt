package smk.smartkeeda.ui.daily_quiz.model.main

/**
 * Every property has a default, so instances build with no arguments; unset values stay empty,
 * false or zero.
 */
data class QuizHistory(
    var IsShare: Boolean = false,
    var IsYou: Boolean = false,
    var PrizeAmount: Float = 0F,
    var QuizDate: String = "",
    var Name: String = "",
    var UtSrNo: Int = 0,
    var QuizId: String = "",
    var CategoryName: String = "",
    var StartDate: String = "",
    var Rank: Int = 0,
    var TotalUser: Int = 0,
    var PlayStatus: String = "",
    var IsParticipate: Boolean = false
)
