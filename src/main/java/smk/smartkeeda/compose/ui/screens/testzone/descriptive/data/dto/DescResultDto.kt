/*
 * Carries a descriptive result's strengths, issues and suggestions lists plus its score.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

/**
 * When no value is given, totalScore is null, while score is 0.0.
 */
data class DescResultDto(
    val id: String = "",
    val name: String = "",
    val strengths: List<String> = emptyList(),
    val issues: List<String> = emptyList(),
    val suggestions: List<String> = emptyList(),

    val score: Double = 0.0,

    val totalScore: Double? = null
)
