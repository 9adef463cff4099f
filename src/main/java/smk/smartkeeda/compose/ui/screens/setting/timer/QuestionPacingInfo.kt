/*
 * One question's pacing row: one-based number, measured time, benchmark and status.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

data class QuestionPacingInfo(
    val questionNumber: Int,
    val actualTimeMs: Long,
    val targetOrBenchmarkTimeMs: Long,
    val status: PacingStatus
)
