package smk.smartkeeda.compose.data.response.testzone

/**
 * Built without arguments, this has CatId 0 and an empty ExamPreference string.
 */
data class ExamPreference(
    var CatId: Int = 0,
    var ExamPreference: String = ""
)
