package smk.smartkeeda.compose.data.response.home

import java.util.ArrayList

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory

/**
 * Not a data class, so equality is by identity; all three lists start empty.
 */
class GetTopicAndMockDrilExamModel {
    var MockDrill: List<ExamMainModel> = ArrayList()
    var TopicTest: List<TestZoneCategory> = ArrayList()
    var Sectional: List<ExamMainModel> = ArrayList()
}
