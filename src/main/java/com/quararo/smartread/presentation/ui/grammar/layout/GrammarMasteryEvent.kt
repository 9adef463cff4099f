/*
 * A closed set of UI events where each subclass carries only the data its action needs, so a
 * `when` over them can be exhaustive without an else branch.
 */
package com.quararo.smartread.presentation.ui.grammar.layout

import com.quararo.smartread.domain.entities.SrmDrillAnalysis
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.util.OptionIndex

sealed class GrammarMasteryEvent  {
    data object NavigateUp: GrammarMasteryEvent()
    data class MoveToAnalysis(
        val drill: SrmDrillAnalysis?
    ): GrammarMasteryEvent()
    data class OnSubmit(val status: TestStatus): GrammarMasteryEvent()
    /**
     * `updateDialogState` defaults to false, so a plain `PauseQuiz()` leaves that flag off;
     * `ResumeQuiz` uses the same default.
     */
    data class PauseQuiz(val updateDialogState: Boolean = false): GrammarMasteryEvent()
    data class ResumeQuiz(val updateDialogState: Boolean = false): GrammarMasteryEvent()
    data class OnQuestionSeen(val index: Int): GrammarMasteryEvent()
    data class OnOptionSelected(
        val index: Int, val optionIndex: OptionIndex
    ): GrammarMasteryEvent()
    data object LoadQuizData : GrammarMasteryEvent()
}
