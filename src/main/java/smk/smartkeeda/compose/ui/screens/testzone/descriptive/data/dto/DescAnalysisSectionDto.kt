/*
 * Groups a section's analysed questions under its name, id and optional icon.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescAnalysisSectionDto(
    val name: String = "",
    val id: String = "",
    val icon: String? = null,
    val questions: List<DescAnalysisQuesDto> = listOf()
)
