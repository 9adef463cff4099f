/*
 * Groups three exam lists from one Gson-decoded response: mock drills and sectional tests share
 * ExamMainModel, while topic tests use TestZoneCategory, and each list starts empty.
 */
package smk.smartkeeda.compose.data.response.home

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory

class GetTopicAndMockDrilExamModel {
    @SerializedName("MockDrill") var mockDrill: List<ExamMainModel> = ArrayList()
    @SerializedName("TopicTest") var topicTest: List<TestZoneCategory> = ArrayList()
    @SerializedName("Sectional") var sectional: List<ExamMainModel> = ArrayList()
}
