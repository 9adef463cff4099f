package smk.smartkeeda.compose.data.response.home.freetests

import smk.smartkeeda.compose.data.response.testzone.ExamsTestZoneModel

data class FreeTestExamModel(
    var ExamTestType: String = "",
    var TestList: MutableList<ExamsTestZoneModel> = arrayListOf()
) {
    /**
     * Exact case-sensitive comparison, so "mock drill" or added spaces yield false.
     */
    val isMockDrill: Boolean
        get() = ExamTestType == "Mock Drill"
}
