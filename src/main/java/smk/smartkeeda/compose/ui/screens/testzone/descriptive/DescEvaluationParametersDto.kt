/*
 * Transfer form of one evaluation criterion, with marks and total marks.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescEvaluationParametersDto(
    val name : String,
    val marks : Double,
    val totalMarks : Double
)
