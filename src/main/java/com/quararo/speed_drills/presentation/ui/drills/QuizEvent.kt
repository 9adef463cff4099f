/*
 * Sealed set of the quiz screen's input events, so a when over QuizEvent can be exhaustive without
 * an else branch.
 */
package com.quararo.speed_drills.presentation.ui.drills

import com.quararo.speed_drills.utils.DrillStatus
import smk.smartkeeda.shared.util.OptionIndex

sealed class QuizEvent {
    /**
     * The default of OptionIndex.None lets this event be built without a selected option.
     */
    data class OnOptionSelected(
        val optionIndex: OptionIndex = OptionIndex.None
    ) : QuizEvent()

    data class SubmitQuiz(
        val drillStatus: DrillStatus = DrillStatus.Submit
    ) : QuizEvent()

    /**
     * OnResume and OnPause both default updateDialog to false.
     */
    data class OnResume(
        val updateDialog: Boolean = false
    ) : QuizEvent()

    data class OnPause(
        val updateDialog: Boolean = false
    ) : QuizEvent()

    /**
     * Data objects are singletons with no payload.
     */
    data object OnStop : QuizEvent()
    data class UpdateQuesSeen(val questionIndex: Int) : QuizEvent()
    data object UpdateSoloSkipStatus : QuizEvent()
    data object GetMoreQuestionMarathon : QuizEvent()
    data object OnLanguageToggle : QuizEvent()
}
