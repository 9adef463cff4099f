/*
 * Holds one topic's performance figures, mapped from capitalised JSON keys through Gson
 * annotations, with a default for every field.
 */
package smk.smartkeeda.ui.testzone.model.result

import com.google.gson.annotations.SerializedName
/**
 * questionData defaults to null rather than an empty list, so readers must handle both.
 */
data class StrongVsWeakTopic(
    @SerializedName("Topic") var topic: String = "",
    @SerializedName("Level") var level: String = "",
    @SerializedName("Score") var score: Float = 0f,
    @SerializedName("Accuracy") var accuracy: Float = 0f,
    @SerializedName("Speed") var speed: Int = 0,
    @SerializedName("TopicStrength") var topicStrength: String = "",
    @SerializedName("QuestionData") var questionData: List<AccuracyQuesData>? = null,
)
