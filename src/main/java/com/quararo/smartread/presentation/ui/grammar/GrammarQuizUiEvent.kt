/*
 * Sealed set of actions sent to the grammar quiz screen, so a when over it can be exhaustive.
 * Objects carry no data; data classes carry the test status, section, question index or option the
 * action needs.
 */
package com.quararo.smartread.presentation.ui.grammar

import com.quararo.smartread.presentation.ui.drill.DrillSection
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.util.OptionIndex

sealed class GrammarQuizUiEvent {

    data object NavigateUp : GrammarQuizUiEvent()

    data object PrepareDrill : GrammarQuizUiEvent()

    data class SubmitDrill(val testStatus: TestStatus) : GrammarQuizUiEvent()

    data class OnCompletedSection(val drillSection: DrillSection) : GrammarQuizUiEvent()
    data class OnPassageQuesSeen(val index: Int) : GrammarQuizUiEvent()
    data object UpdateProgress : GrammarQuizUiEvent()

    /**
     * Pause and resume both default updateDialogState to false, so a sender must pass true
     * explicitly.
     */
    data class PauseQuiz(val updateDialogState: Boolean = false) : GrammarQuizUiEvent()
    data class ResumeQuiz(val updateDialogState: Boolean = false) : GrammarQuizUiEvent()
    data object SwitchQues : GrammarQuizUiEvent()
    /**
     * Unlike VocabAnswerSelected, this pairs the chosen option with a string id.
     */
    data class OnOptionSelected(
        val id: String,
        val optionIndex: OptionIndex,
    ) : GrammarQuizUiEvent()

    data class VocabAnswerSelected(
        val optionIndex: OptionIndex,
    ) : GrammarQuizUiEvent()
}
