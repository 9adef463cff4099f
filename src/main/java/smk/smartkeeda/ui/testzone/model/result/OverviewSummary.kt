package smk.smartkeeda.ui.testzone.model.result

/**
 * Every property has a default, so unset counts and scores read as zero.
 */
data class OverviewSummary(
    var CategoryName: String = "",
    var TotalQuestion: Int = 0,
    var Correct: Int = 0,
    var Incorrect: Int = 0,
    var Unattempted: Int = 0,
    var TimeTaken: String = "",
    var CutoffMarks: Float = 0f,
    var MarkObtained: Float = 0f,
    var TotalMark: Float = 0f,
    var Percentage: Float = 0f,
    var Percentile: Float = 0f
)
