package smk.smartkeeda.ui.quiz.model.result

/**
 * Fields default to zero or empty text, so ComparisonData() needs no arguments.
 */
data class ComparisonData(
    var Original: Float=0.0F,
    var ReAttempt: Float=0.0F,
    var Result: Float=0.0F,
    var Result2: String = "",
    var Colur: String=""
)
