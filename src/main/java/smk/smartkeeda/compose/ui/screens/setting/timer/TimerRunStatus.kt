/*
 * Names the four run states a timer can be in.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

enum class TimerRunStatus {
    IDLE, RUNNING, PAUSED, FINISHED
}
