package smk.smartkeeda.compose.util

/**
 * An exam group as the onboarding lists it: its exams, the topics to practise and whether it
 * starts expanded.
 */
data class ExamGroup(
    val id: Int,
    val title: String,
    val expanded: Boolean = false,
    val exams: List<String>,
    val topics: List<String> = emptyList()
)
