/*
 * One named evaluation criterion's earned score against its maximum score.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescEvaluationParameters(
    val name : String,
    val score : Double,
    val totalScore : Double
)
