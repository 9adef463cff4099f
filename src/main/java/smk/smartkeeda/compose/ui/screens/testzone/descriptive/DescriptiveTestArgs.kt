/*
 * Pairs an exam's id with its name as one immutable value.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

data class DescriptiveTestArgs(
    val examId: String,
    val examName: String
)
