/*
 * Domain result for one section: its id, name and criterion scores.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescSectionPerformance(
    val id : String,
    val name : String,
    val evalParams : List<DescEvaluationParameters>
)
