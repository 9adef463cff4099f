package smk.smartkeeda.ui.testzone.model.result

/**
 * Every field defaults to zero, so zero can also mean unset.
 */
data class AccuracyTopperVsYou(
    var CategoryName: String = "",
    var TopperAccuracy: Float = 0f,
    var YourAccuracy: Float = 0f,
    var Topper: Float = 0f,
    var Retake: Float = 0f,
)
