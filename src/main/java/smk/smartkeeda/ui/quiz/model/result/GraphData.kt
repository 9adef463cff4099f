package smk.smartkeeda.ui.quiz.model.result

/**
 * Each default list is created per instance, so default-built objects share no list.
 */
data class GraphData(
    var AccuracyData: MutableList<AccuracyData> = mutableListOf(),
    var TopicStrengthData: MutableList<TopicStrengthData> = mutableListOf(),
    var PercentileData: MutableList<PercentileData> = mutableListOf()
)
