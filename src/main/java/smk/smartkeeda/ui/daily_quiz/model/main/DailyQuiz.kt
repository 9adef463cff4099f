package smk.smartkeeda.ui.daily_quiz.model.main

/**
 * Every field has a default, so a no-argument instance holds zeros, empty strings and false for
 * both language flags.
 */
data class DailyQuiz(
    var UtSrNo: Int = 0,
    var QuizId: String = "",
    var CategoryName: String = "",
    var StartDate: String = "",
    var Prize: Int = 0,
    var TotalQuestion: Int = 0,
    var TotalTime: String = "",
    var QuizStatus: String = "",
    var QuizPlayTimeInSecond:Int=0,
    var WaitingTimeInSecond:Int=0,
    var ResultWaitingTimeInSecond:Int=0,
    var IsAvailEnglish:Boolean=false,
    var IsAvailHindi:Boolean=false
)
