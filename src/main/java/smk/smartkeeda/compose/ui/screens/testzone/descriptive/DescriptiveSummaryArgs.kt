/*
 * Groups utsr, a test id and a retake flag into one value.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescriptiveSummaryArgs(
    val utsr: String,
    val testId: String,
    val isRetake: Boolean
)
