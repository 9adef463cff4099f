/*
 * Closed set of one-time signals: a time-up notice and two navigation requests.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

sealed class DescriptiveQuizUiOneOffEvent {

    data object IsTimeUp : DescriptiveQuizUiOneOffEvent()

    // Navigation
    data object NavigateUp : DescriptiveQuizUiOneOffEvent()
    data object NavigateToSummary : DescriptiveQuizUiOneOffEvent()
}
