/*
 * Groups the accuracy, topic-strength and percentile series read from Gson keys; each list
 * defaults to its own new empty mutable list.
 */
package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
data class GraphData(
    @SerializedName("AccuracyData") var accuracyData: MutableList<AccuracyData> = mutableListOf(),
    @SerializedName("TopicStrengthData") var topicStrengthData: MutableList<TopicStrengthData> = mutableListOf(),
    @SerializedName("PercentileData") var percentileData: MutableList<PercentileData> = mutableListOf()
)
