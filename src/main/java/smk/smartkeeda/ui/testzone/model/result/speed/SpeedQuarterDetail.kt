/*
 * A label paired with its TopicsTouched text; both strings are empty when absent.
 */
package smk.smartkeeda.ui.testzone.model.result.speed

import com.google.gson.annotations.SerializedName

data class SpeedQuarterDetail(
    @SerializedName("Label") var label: String = "",
    @SerializedName("TopicsTouched") var topicsTouched: String = ""
)
