/*
 * Defines the closed set of actions for the drill screen as subtypes of one sealed class, so a
 * `when` over them can be exhaustive without an else branch. Actions with no payload are data
 * objects, and actions that carry a vocab item, option index, text or language are data classes,
 * so they compare by value.
 */
package com.quararo.smartread.presentation.ui.drill

import com.quararo.smartread.domain.entities.VocabModel
import com.quararo.smartread.presentation.ui.SolutionScreenArgs
import com.quararo.smartread.utils.AvailableLanguage
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.util.OptionIndex

sealed class DrillEvent {
    data class ToggleImportantVocab(val item: VocabModel) : DrillEvent()
    data object NextVocabQuestion : DrillEvent()
    data object ShowVocabSolutionOf : DrillEvent()
    data class VocabAnswerSelected(val optionIndex: OptionIndex) : DrillEvent()
    data class PassageAnswerSelected(val id: String, val optionIndex: OptionIndex): DrillEvent()
    /**
     * PauseQuiz and ResumeQuiz both default updateDialogState to false, so a bare PauseQuiz() or
     * ResumeQuiz() leaves that flag off.
     */
    data class PauseQuiz(val updateDialogState: Boolean = false) : DrillEvent()
    data class ResumeQuiz(val updateDialogState: Boolean = false) : DrillEvent()
    data class SubmitDrill(val testStatus: TestStatus) : DrillEvent()
    data object ToggleLanguage : DrillEvent()
    data class UpdateSmartPointsStats(val isSmartPointsOnly: Boolean) : DrillEvent()
    data class SubmitWordSentence(val vocabId: String, val sentence: String) : DrillEvent()
    data class SubmitLinkWordToRealLife(val vocabId: String, val sentence: String) : DrillEvent()
    data class UpdateExtraLang(val lang: AvailableLanguage) : DrillEvent()
    data object OnBack : DrillEvent()
    data class TextToSpeech(val text: String) : DrillEvent()
    /**
     * args is nullable and defaults to null, so LoadSolution() can be sent with no arguments.
     */
    data class LoadSolution(val args: SolutionScreenArgs? = null) : DrillEvent()
    /**
     * The isPassage flag tells the handler which kind of question quesId refers to.
     */
    data class ReportQuestion(
        val quesId: String,
        val newsId: String,
        val doubtMsg: String,
        val isPassage: Boolean
    ) : DrillEvent()

    data class OnCompletedSection(val drillSection: DrillSection) : DrillEvent()
    /**
     * currentIndex is a plain Int, and this class does no range check on it.
     */
    data class OnPassageQuesSeen(val currentIndex: Int) : DrillEvent()
    data object PassageSheetSeen : DrillEvent()
    data object LoadMainDrillData : DrillEvent()
}
