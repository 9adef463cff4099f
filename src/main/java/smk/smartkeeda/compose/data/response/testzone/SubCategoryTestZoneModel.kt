/*
 * Groups a subcategory's tests into four Gson-parsed lists: FullLength and Sectional hold
 * ExamMainModel items, while TopicTest and Sectional2 hold ExamTModel items.
 */
package smk.smartkeeda.compose.data.response.testzone

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.Exams.ExamTModel

data class SubCategoryTestZoneModel(
        @SerializedName("FullLength") val fullLength : List<ExamMainModel>,
        @SerializedName("Sectional") val sectional : List<ExamMainModel>,
        @SerializedName("TopicTest") val topicTest : List<ExamTModel>,
        @SerializedName("Sectional2") val sectional2 : List<ExamTModel>?
)
