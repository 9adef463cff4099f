/*
 * Lists the inputs a rapid grammar drill screen sends: load, leave, submit with a status, pause or
 * resume, and answer by OptionIndex.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.utils.TestStatus

import smk.smartkeeda.shared.util.OptionIndex

sealed class GrammarRapidEvent {
    data object LoadInitialData : GrammarRapidEvent()
    data object NavigateUp : GrammarRapidEvent()
    data class SubmitDrill(val status: TestStatus) : GrammarRapidEvent()
    /**
     * Pause and resume both default updateDialogState to false.
     */
    data class ResumeDrill(val updateDialogState: Boolean = false) : GrammarRapidEvent()
    data class PauseDrill(val updateDialogState: Boolean = false) : GrammarRapidEvent()

    data class OnAnswerSelected(
        val optionIndex: OptionIndex
    ) : GrammarRapidEvent()
}
