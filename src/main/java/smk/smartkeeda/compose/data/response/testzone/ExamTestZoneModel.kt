package smk.smartkeeda.compose.data.response.testzone

/**
 * ExamID and TestId default to -1, not the 0 used by the other models.
 */
data class ExamTestZoneModel(
    var ExamID: Int = -1,
    var ExamName: String = "",
    var TestId: Int = -1,
    var isMockDrill: Boolean = false
)
