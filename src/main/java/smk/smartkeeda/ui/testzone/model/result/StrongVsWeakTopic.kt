package smk.smartkeeda.ui.testzone.model.result

/**
 * QuestionData defaults to null, not empty; numeric fields default to zero.
 */
data class StrongVsWeakTopic(
    var Topic: String = "",
    var Level: String = "",
    var Score: Float = 0f,
    var Accuracy: Float = 0f,
    var Speed: Int = 0,
    var TopicStrength: String = "",
    var QuestionData: List<AccuracyQuesData>? = null,
)
