/*
 * Timer setup defaults: ten questions over two minutes, that is 120,000 ms.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

data class SmartTimerArgs(
    val totalQuestions: Int = 10,
    val totalTestDurationMillis: Long = 2 * 60 * 1000L
)
