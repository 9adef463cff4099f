/*
 * Holds a section's name, total marks, score and an optional icon string.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

data class DescTestSecResultDto (
    val name : String ,
    val totalMarks : Double ,
    val score  : Double ,
    val icon : String?
)
