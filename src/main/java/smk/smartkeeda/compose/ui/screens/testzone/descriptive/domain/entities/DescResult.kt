/*
 * Holds a named result's strengths, issues and suggestions lists together with its score and
 * maxScore.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescResult(
    val id: String = "",
    val name: String = "",
    val strengths: List<String> = listOf(),
    val issues: List<String> = listOf(),
    val suggestions: List<String> = listOf(),
    val score: Double = 0.0,
    val maxScore: Double = 0.0,
)
