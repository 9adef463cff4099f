/*
 * Turns the final submit status into a one-off navigation event: SUBMIT opens the summary, and any
 * other status navigates up.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus

internal suspend fun DescriptiveViewModel.handleSubmitResult(status: DescTestStatus) {
    if (status == DescTestStatus.SUBMIT) _quizOneOffEvent.send(DescriptiveQuizUiOneOffEvent.NavigateToSummary) else _quizOneOffEvent.send(DescriptiveQuizUiOneOffEvent.NavigateUp)
}
