/*
 * Topic strength score from Gson-named fields for one named test, with a flag marking the current
 * test.
 */
package smk.smartkeeda.ui.quiz.model.result

import com.google.gson.annotations.SerializedName
data class TopicStrengthData(
    @SerializedName("IsCurrentTest") var isCurrentTest : Boolean = false,
    @SerializedName("TestName") var testName : String = "",
    @SerializedName("TopicStrength") var topicStrength : Float

)
