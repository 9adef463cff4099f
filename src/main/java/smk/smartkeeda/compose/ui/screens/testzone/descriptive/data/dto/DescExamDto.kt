/*
 * Holds an exam's id and name, both defaulting to empty strings.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.data.dto

data class DescExamDto(
    val id: String   = "",
    val name: String = ""
)
