package smk.smartkeeda.ui.testzone.model.result

/**
 * All five scores default to zero and the category name to empty.
 */
data class OverviewPastVsYou(
    var CategoryName: String = "",
    var Cutoff: Float = 0f,
    var YourPast: Float = 0f,
    var You: Float = 0f,
    var Original: Float = 0f,
    var Retake: Float = 0f
)
