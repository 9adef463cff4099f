package smk.smartkeeda.compose.data.response.testzone.Exams

/**
 * Groups topic-test exams under one exam category, and every field is required.
 */
data class ExamTModel(
    val ExamCatId: Int,
    val ExamCatName: String,
    val ExamList: List<ExamMainModel>
)
