/*
 * Describes one exam as a list of sections, each a DescTestListSectionDto holding its own tests.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescTestExamListDto(
    val id: String = "",
    val examName: String = "",
    val isLive: Boolean = true,
    val sections: List<DescTestListSectionDto> = emptyList()
)
