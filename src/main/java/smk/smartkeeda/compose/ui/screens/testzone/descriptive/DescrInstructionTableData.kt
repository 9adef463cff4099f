/*
 * Pairs a question name with its score, which totalMarks sums.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescrInstructionTableData(
    val score: Double,
    val name: String
)
