package smk.smartkeeda.compose.data.response.home

/**
 * Every field has a default, so an instance can be built with no arguments.
 */
data class  TestZoneData(
    var ExamCatId: Int = 0,
    var ExamID: Int = 0,
    var ExamName: String = "",
    var MainCatId: String = "",
    var Type: String = ""
)
