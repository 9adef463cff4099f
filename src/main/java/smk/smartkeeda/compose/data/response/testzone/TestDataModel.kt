package smk.smartkeeda.compose.data.response.testzone

/**
 * Only RandomTextList must be supplied; every other field has an empty, zero, null or false
 * default.
 */
data class TestDataModel(
    var RandomTextList: List<RandomText>,
    var TestData: List<TestData> = ArrayList(),
    var TotalTestCompleted: Int = 0,
    var ExamInfo: ExamInfo? = null,
    var IsPurchased: Boolean = false,
    var HasReshuffleMode: Boolean = false,
    var IsChallengeModeExam: Boolean = false
)
