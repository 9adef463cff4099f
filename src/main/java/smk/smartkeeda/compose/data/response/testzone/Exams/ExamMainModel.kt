package smk.smartkeeda.compose.data.response.testzone.Exams

/**
 * objectId and isDescTest are fixed at construction, while the other fields stay mutable.
 */
data class ExamMainModel(
    var MainCatId: Int = 0,
    var ExamCatId: Int = 0,
    var ExamCategory: String = "",
    var ExamID: Int = 0,
    var ExamName: String = "",
    var ExamTestType: String = "",
    var IsTrendingExam: Boolean = false,
    var ImageIcon: String = "",
    val objectId: String = "",
    val isDescTest: Boolean = false
)
