package smk.smartkeeda.ui.testzone.model.result

/**
 * Every field has a default, so an all-zero instance is valid; check values before use.
 */
data class AccuracyPastVsYou(
    var CategoryName: String = "",
    var YourPastAccuracy: Float = 0f,
    var CurrentAccuracy: Float = 0f,
    var Original: Float = 0f,
    var Retake: Float = 0f,
)
