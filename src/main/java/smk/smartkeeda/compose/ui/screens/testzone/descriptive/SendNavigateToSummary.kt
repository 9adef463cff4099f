/*
 * Sends a one-off event that tells the UI to open the summary.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

private suspend fun DescriptiveViewModel.sendNavigateToSummary() {
    _quizOneOffEvent.send(DescriptiveQuizUiOneOffEvent.NavigateToSummary)
}
