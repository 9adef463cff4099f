package smk.smartkeeda.ui.daily_quiz.model.main

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so a no-argument instance exists; unset fields read as false, 0 or
 * empty text, and StatusCodeOld as null.
 */
data class QuizStatusResponseModel (
    var Status: Boolean = false,
    var Message: String = "",
    var UtSrNo: Int = 0,
    var QuizId: String = "",
    var CategoryName: String = "",
    var StartDate: String = "",
    var Prize: Int = 0,
    var TotalQuestion: Int = 0,
    var TotalTime: String = "",
    var IsQuizPlayTime: Boolean = false,
    var QuizStatus: String = "",
    var WaitingTimeInSecond: Int = 0,
    var PlayWaitingInSecond: Int = 0,
    var PlayTimeInSecond: Int = 0,
    var ResultWaitingTimeInSecond: Int = 0,
    var ResultSubmittedTime: String = "",
    var IsAvailEnglish: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var StatusCodeOld: StatusCode? = null,
)
