package smk.smartkeeda.compose.data.response.home.mts

import smk.smartkeeda.compose.data.response.testzone.Exams.ExamMainModel
import smk.smartkeeda.compose.data.response.testzone.TestZoneCategory
import smk.smartkeeda.compose.util.TestType

/**
 * With no arguments this is a MOCKDRILL entry with an empty Tittle and empty lists.
 */
data class MTSModel(
    var Type: TestType = TestType.MOCKDRILL,
    var Tittle: String = "",
    val topicList: List<TestZoneCategory> = ArrayList(),
    val list: List<ExamMainModel> = ArrayList(),
)
