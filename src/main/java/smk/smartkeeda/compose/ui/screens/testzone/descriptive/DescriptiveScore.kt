package smk.smartkeeda.compose.ui.screens.testzone.descriptive

/**
 * The score shown for a descriptive answer or section: the evaluated score as the server sent it.
 */
fun descriptiveScore(score: Double): Double = score
