/*
 * Sends a one-off time-up event on the quiz event channel.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

internal suspend fun DescriptiveViewModel.notifyTimeUp() {
    _quizOneOffEvent.send(DescriptiveQuizUiOneOffEvent.IsTimeUp)
}
