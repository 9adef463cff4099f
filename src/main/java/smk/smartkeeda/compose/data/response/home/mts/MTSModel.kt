/*
 * Pairs a test type and title with topic categories and exams, parsed by Gson.
 */
package smk.smartkeeda.compose.data.response.home.mts

import com.google.gson.annotations.SerializedName

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.util.TestType

/**
 * Gson matches the unannotated topicList and list to JSON keys by their property names; type
 * defaults to MOCKDRILL.
 */
data class MTSModel(
    @SerializedName("Type") var type: TestType = TestType.MOCKDRILL,
    @SerializedName("Tittle") var tittle: String = "",
    val topicList: List<TestZoneCategory> = ArrayList(),
    val list: List<ExamMainModel> = ArrayList(),
)
