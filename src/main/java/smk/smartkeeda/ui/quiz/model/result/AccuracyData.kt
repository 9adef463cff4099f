package smk.smartkeeda.ui.quiz.model.result

/**
 * Accuracy has no default, so every instance must supply it.
 */
data class AccuracyData(
    var IsCurrentTest: Boolean =false,
    var TestName: String = "",
    var Accuracy: Float
)
