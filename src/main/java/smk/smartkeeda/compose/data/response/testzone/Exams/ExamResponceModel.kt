/*
 * Groups one response's exams into full-length and sectional lists, plus topic tests grouped under
 * ExamTModel categories.
 */
package smk.smartkeeda.compose.data.response.testzone.Exams

import com.google.gson.annotations.SerializedName

data class ExamResponceModel(
    @SerializedName("FullLength") val fullLength: List<ExamMainModel>,
    @SerializedName("Sectional") val sectional: List<ExamMainModel>,
    @SerializedName("TopicTest") val topicTest: List<ExamTModel>
)
