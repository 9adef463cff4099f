package smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities

/** The score of one answer: the sum of its evaluation results. */
fun totalScoreObtained(results: List<DescResult>): Double = results.sumOf { it.score }
