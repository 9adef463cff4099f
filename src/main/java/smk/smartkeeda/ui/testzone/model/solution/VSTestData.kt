package smk.smartkeeda.ui.testzone.model.solution

/**
 * Every field has a default, so TestVSResponseModel can build an empty instance for its TestData
 * default.
 */
data class VSTestData(
    var ExamId: Int = 0,
    var ExamName: String = "",
    var IsHindiAvailable: Boolean = false,
    var SelectedLangauge: String = "",
    var TotalTime: String = "",
    var TotalTimeInMinutes: Int = 0,
    var TimeTaken: String = "",
)
