/*
 * Describes one exam group decoded by Gson; the ExamGroup name field has no @SerializedName, so
 * Gson matches it to the JSON key "ExamGroup" by its property name.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class ExamGroup(
    @SerializedName("ExamGroupID") var examGroupID: Int = 0,
    var ExamGroup: String = "",
    @SerializedName("Mockdrill") var mockDrill: Boolean = false,
    @SerializedName("CategorySearchList") var categorySearchList: List<String> = ArrayList(),
    @SerializedName("TopicTestSearchList") var topicTestSearchList: List<String> = ArrayList()
)
