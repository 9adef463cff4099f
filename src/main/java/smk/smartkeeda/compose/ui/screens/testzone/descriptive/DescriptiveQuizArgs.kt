/*
 * Identifies a descriptive quiz attempt, with the live and retake flags both false by default.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescriptiveQuizArgs(
    val testId: String,
    val utsr: String,
    val isLiveTest: Boolean = false,
    val isRetake: Boolean = false
)
