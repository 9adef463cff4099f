package smk.smartkeeda.ui.testzone.model.result

import smk.smartkeeda.compose.util.StatusCode

/**
 * Every property has a default, so Kotlin also generates a no-argument constructor. A value left
 * unset stays false, zero, an empty string or an empty list. Only StatusCodeOld can be null.
 */
data class SmartAnalysisResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var UtSrNo: Int = 0,
    var TestId: Int = 0,
    var CutoffMarks: Float = 0F,
    var MaxMarks: Float = 0F,
    var MarkObtained: Float = 0F,
    var Percentage: Float = 0F,
    var Percentile: Float = 0F,
    var Accuracy: Float = 0F,
    var Rank: Int = 0,
    var TotalUser: Int = 0,
    var CutoffMessage: String = "",
    var ResultMessage: String = "",
    var StatusCodeOld: StatusCode? = null,
    var SolutionNormalModeURL: String = "",
    var SolutionReattamptModeURL: String = "",
    var TotalTestCompleted: Int = 0,
    var IsActiveCompareWith: Boolean = false,
    var CompareWith: String= "",
    var CompareUtSrNo: Int = 0,
    var CompareSolutionModeURL: String="",
    var IsNativeUI: Boolean = false,
    var IsSolutionNativeUI: Boolean = false,
    var CompareList: List<CompareWith> = mutableListOf(),
    var AskforReview: Boolean = false
)
