package smk.smartkeeda.ui.quiz.model.result

/**
 * TopicStrength alone has no default and must always be passed.
 */
data class TopicStrengthData(
    var IsCurrentTest : Boolean = false,
    var TestName : String = "",
    var TopicStrength : Float

)
