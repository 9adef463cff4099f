/*
 * Lists the actions the vocab revision screen can send: navigation, pause and resume, toggling
 * language, choosing options, moving to the next question, loading a drill and submitting.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.vocab

import smk.smartkeeda.shared.util.OptionIndex
import smk.smartkeeda.shared.util.VocabRevisionStatus

sealed class VocabRevEvent {
    data object MoveToHome : VocabRevEvent()
    data object OnBackPress: VocabRevEvent()
    data object ToggleLanguage: VocabRevEvent()
    data object ShowVocabSolutionOf: VocabRevEvent()
    data object MoveToVocabQuiz: VocabRevEvent()
    data object PauseQuiz: VocabRevEvent()
    data object ResumeQuiz: VocabRevEvent()
    data object OnNextQuestion: VocabRevEvent()
    /**
     * data defaults to null, so LoadDrill() can be sent with no arguments.
     */
    data class LoadDrill(val data: VocabRevArgs? = null): VocabRevEvent()
    data class OnOptionSelected(val optionIndex: OptionIndex): VocabRevEvent()
    data class SubmitTest(val status: VocabRevisionStatus): VocabRevEvent()
}
