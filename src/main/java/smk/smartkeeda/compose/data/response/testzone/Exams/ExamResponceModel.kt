package smk.smartkeeda.compose.data.response.testzone.Exams

/**
 * There are no defaults; topic tests come grouped by category, the others as flat lists.
 */
data class ExamResponceModel(
    val FullLength: List<ExamMainModel>,
    val Sectional: List<ExamMainModel>,
    val TopicTest: List<ExamTModel>
)
