package smk.smartkeeda.ui.quiz.model.result

/**
 * Percentile has no default, unlike the other fields, so callers must pass it.
 */
data class PercentileData(
    var IsCurrentTest: Boolean = false,
    var TestName: String = "",
    var Percentile: Float
)
