/*
 * Holds an exam's id and name, both defaulting to empty strings.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.testList

data class DescExamData(
    val id: String = "",
    val name: String = ""
)
