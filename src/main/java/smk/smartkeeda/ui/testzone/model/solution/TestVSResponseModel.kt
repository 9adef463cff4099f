package smk.smartkeeda.ui.testzone.model.solution

import smk.smartkeeda.compose.util.StatusCode

/**
 * SectionList defaults to null rather than empty, so check for null before using it. TestData is
 * never null.
 */
data class TestVSResponseModel(
    var Status: Boolean = false,
    var Message: String = "",
    var TestId: Int = 0,
    var UtSrNo: Int = 0,
    var TestData: VSTestData = VSTestData(),
    var SectionList: MutableList<VSTestSection>? = null,
    var StatusCodeOld: StatusCode? = null

)
