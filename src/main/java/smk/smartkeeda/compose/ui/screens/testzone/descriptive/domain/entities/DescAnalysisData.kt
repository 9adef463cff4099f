/*
 * Carries one descriptive test's analysis: total time, overall scores and per-section breakdowns,
 * each defaulting to empty or zero.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescAnalysisData(
    val id: String = "",
    val totalTime: Long = 0L,
    val name: String = "",
    val maxScore: Double = 0.0,
    val scoreObtained: Double = 0.0,
    val sections: List<DescAnalysisSection> = listOf()
)
