/*
 * Carries a total duration and question count; the count must be nonzero.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

data class TimerServiceArgs(
    val totalDuration: Long,
    val numberOfQues: Int
) {
    fun perQuestionTime(): Long = totalDuration / numberOfQues
}
