package smk.smartkeeda.compose.data.response.testzone.start

import smk.smartkeeda.compose.data.network.resources.Status

/**
 * Every field has a default, so TestData() builds an empty record; result then holds one default
 * Status rather than an empty list.
 */
data class TestData(
    var ExamId: Int = 0,
    var ExamName: String = "",
    var CurrentCategoryId: Int = 0,
    var CurrentCategoryPosition: Int = 0,
    var CurrentQuestionPositionInSection: Int = 0,
    var CurrentQuestionPositionInTest: Int = 0,
    var IsHindiAvailable: Boolean = false,
    var SelectedLangauge: String = "",
    var IsSectionWise: Boolean = false,
    var TotalTime: String = "",
    var TotalTimeInMinutes: Int = 0,
    var TimeTaken: String = "",
    var RemainingTime: String = "",
    var SortMode: String = "",
    var TestMode: String = "",
    var TotalQuestions: Int = 0,
    var IsReshuffle: Boolean = false,
    val result: List<Status> = mutableListOf(Status())
)
