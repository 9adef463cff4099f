package smk.smartkeeda.ui.quiz.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so a no-argument instance can be built; StatusCodeOld starts as
 * StatusCode.START but is nullable and may be cleared.
 */
data class QuizResultResponseModel(
    var Status : Boolean = false,
    var Message : String = "",
    var TestName : String = "",
    var TotalQuestion : Int = 0,
    var TotalRight : Int = 0,
    var TotalWrong : Int = 0,
    var TotalSkiped : Int = 0,
    var Score : Float = 0f,
    var TotalMarks : Float = 0f,
    var Accuracy : Float = 0f,
    var Rank : Int = 0,
    var TotalUsers : Int = 0,
    var TimeSpent : String = "",
    var TotalTime : String = "",
    var GraphData :GraphData = GraphData(),
    var ComparisonData :ComparisonDataModel = ComparisonDataModel(),
    var StatusCodeOld: StatusCode? = StatusCode.START,

    var AskforReview : Boolean = false
)
