/*
 * Data holder for one descriptive-test section, with a default value for every field.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescTestSectionDto(
    val id: String = "",
    val currentQues: Int = 0,
    val name: String = "",
    val isOptional: Boolean? = false,
    val questions: List<DescTestQuesDto> = listOf(),
    val orderNo: Int = 0,
)
