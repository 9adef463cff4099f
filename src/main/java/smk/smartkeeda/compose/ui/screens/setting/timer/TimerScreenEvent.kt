/*
 * Defines the actions the timer screen can receive; only SetupTest carries data, the question
 * count and the per-question duration in milliseconds, while the other seven are singleton objects
 * with no fields.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

sealed interface TimerScreenEvent {
    data class SetupTest(val totalQuestions: Int, val durationPerQuestionMillis: Long) : TimerScreenEvent
    data object StartOrPause : TimerScreenEvent
    data object NextQuestion : TimerScreenEvent
    data object Stop : TimerScreenEvent
    data object Reset : TimerScreenEvent
    data object SetTimer : TimerScreenEvent
    data object GiveFeedback : TimerScreenEvent
    data object NavigateUp : TimerScreenEvent
}
