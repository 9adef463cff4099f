/*
 * Describes one analysed question with its answer, timings, word counts, mark totals and results
 * for both the first attempt and any reattempt.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescAnalysisQuesDto(
    val id: String = "",
    val ques: String = "",
    val words: Int = 0,
    val sectionId: String = "",
    val sectionName: String = "",
    val spendTime: Long = 0,
    val answer: String = "",
    val s: Boolean = true,
    val a: Boolean = true,
    val m: Boolean = true,
    val totalFormatMark: Double = 0.0,
    val totalContentMark: Double = 0.0,
    val totalLanguageMark: Double = 0.0,
    val results: List<DescResultDto> = listOf(),
    val wordCount: Int = 0,
    val originalSpendTime: Long = 0,
    val originalWordCount: Int = 0,
    val reattempResults: List<DescResultDto>? = null,
    val isCountMarks: Boolean?
)
