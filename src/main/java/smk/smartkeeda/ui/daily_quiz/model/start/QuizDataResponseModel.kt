package smk.smartkeeda.ui.daily_quiz.model.start

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so it can be built with no arguments; QuestionData defaults to
 * null, not an empty list.
 */
data class QuizDataResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var UtSrNo: Int = 0,
    var QuizId: String = "",
    var StartDate: String = "",
    var CategoryName: String = "",
    var Prize: Int = 0,
    var TotalQuestion: Int = 0,
    var TotalTime: String = "",
    var IsQuizPlayTime: Boolean = false,
    var QuizStatus: String = "",
    var PlayWaitingInSecond: Int = 0,
    var PlayTimeInSecond: Int = 0,
    var WaitingTimeInSecond: Int = 0,
    var ResultWaitingTimeInSecond: Int = 0,
    var IsAvailEnglish: Boolean = false,
    var IsAvailHindi: Boolean = false,
    var QuestionData: List<QuestionData>? = null,
    var StatusCodeOld: StatusCode? = null,
)
