package smk.smartkeeda.ui.testzone.model.result

/**
 * QuestionData defaults to null, not empty, so readers must null-check it.
 */
data class AccuracySummary(
    var CategoryName: String="",
    var TotalQuestion:Int=0,
    var CorrectAttampt:Int=0,
    var TotalAttampt:Int=0,
    var Accuracy:Float=0.0f,
    var MarksGained:Float=0.0f,
    var QuestionData: List<AccuracyQuesData>?=null,
)
