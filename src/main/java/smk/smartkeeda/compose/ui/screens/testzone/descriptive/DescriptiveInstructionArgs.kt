/*
 * Carries the inputs for a descriptive test's instruction screen, including the available
 * questions and total time.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus

data class DescriptiveInstructionArgs(
    val examName: String,
    val testId: String,
    val utsr: String,
    val status: DescTestStatus,
    val isLiveTest: Boolean = false,
    val isRetake: Boolean = false,
    val availableQues: List<DescrInstructionTableData>,
    val totalTime: Long
) {
    /**
     * Adds each question's score, so scores of 10.0 and 15.0 give 25.0, and an empty list gives
     * 0.0.
     */
    fun totalMarks(): Double = availableQues.sumOf { it.score }
}
