package smk.smartkeeda.ui.quiz.model.result

/**
 * Each default builds its own zero-valued ComparisonData, so neither part starts null.
 */
data class ComparisonDataModel(
    var Marks: ComparisonData=ComparisonData(),
    var Accuracy: ComparisonData= ComparisonData()
)
