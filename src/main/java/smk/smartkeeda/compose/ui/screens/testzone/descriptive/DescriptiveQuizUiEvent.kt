/*
 * Defines the closed set of events a descriptive quiz screen can raise, grouped as loading,
 * navigation, answer actions, button clicks, section selection and dialog state. Cases without
 * data are data objects, and cases that need a value are data classes carrying a question id,
 * answer text, section, index or test status.
 */
package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import smk.smartkeeda.compose.ui.screens.testzone.descriptive.component.DescTestStatus
import smk.smartkeeda.compose.ui.screens.testzone.descriptive.domain.entities.DescriptiveSection

/**
 * Sealed, so a when expression over these events can cover every case without an else branch, and
 * adding a case breaks such expressions until they handle it.
 */
sealed class DescriptiveQuizUiEvent {

    data object LoadData : DescriptiveQuizUiEvent()

    data class QuestionSeen(val id: String) : DescriptiveQuizUiEvent()

    // Navigation
    data object NavigateUp : DescriptiveQuizUiEvent()
    data object NavigateToSummary : DescriptiveQuizUiEvent()

    // Actions
    data object ToggleMark : DescriptiveQuizUiEvent()
    data class UpdateTextAnswer(val text: String) : DescriptiveQuizUiEvent()

    // Buttons
    data object OnPauseClick : DescriptiveQuizUiEvent()
    data object OnResumeClick : DescriptiveQuizUiEvent()
    data object OnSubmitClick : DescriptiveQuizUiEvent()
    data object OnNextClick : DescriptiveQuizUiEvent()
    data object OnClearClick : DescriptiveQuizUiEvent()
    data object OnMarkClick : DescriptiveQuizUiEvent()

    // Section Selection
    data class OnSectionSelected(val item: DescriptiveSection) : DescriptiveQuizUiEvent()
    /**
     * Carries the same DescriptiveSection type as OnSectionSelected, so only the case itself tells
     * a handler whether an optional section was picked.
     */
    data class OnOptionalSectionSelected(val item: DescriptiveSection) : DescriptiveQuizUiEvent()
    data class OnSectionIndexUpdated(val index: Int) : DescriptiveQuizUiEvent()

    // UI State
    data class UpdatePauseDialogStatus(val value: Boolean) : DescriptiveQuizUiEvent()

    data class SubmitTest(val status: DescTestStatus) : DescriptiveQuizUiEvent()
}
