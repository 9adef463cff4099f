package smk.smartkeeda.ui.testzone.model.result

/**
 * Color is a hex color string, with a white default when unset.
 */
data class AccuracyQuesData(
    var QuestionNo:Int=0,
    var Color: String = "#FFFFFF",
)
