/*
 * Top-level analysis result; every field has a default, so sections may be empty.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescAnalysisDto(
    val id: String = "",
    val totalTime: Long = 0L,
    val name: String = "",
    val sections: List<DescAnalysisSectionDto> = listOf()
)
