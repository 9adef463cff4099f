/*
 * Defines the closed set of inputs a mastery test screen can send, so a `when` over them can be
 * exhaustive; most carry what handling needs, such as a question index, a chosen option or a
 * submit status.
 */
package com.quararo.smartread.presentation.refactoredUi.revision.mastery

import com.quararo.smartread.domain.entities.MasteryDrillData
import com.quararo.smartread.utils.TestStatus
import smk.smartkeeda.shared.util.OptionIndex

sealed class TestMasteryEvent {

    data class OnOptionSelected(val index: Int, val optionIndex: OptionIndex) : TestMasteryEvent()

    data class OnSubmit(val status: TestStatus) : TestMasteryEvent()

    data object OnBackPress : TestMasteryEvent()

    /**
     * Because `data` defaults to null, a fetch can be requested without drill arguments.
     */
    data class FetchTestMasteryQuestion(val data: TestMasteryDrillArgs? = null) :
        TestMasteryEvent()


    data class OnQuestionSeen(val index: Int) : TestMasteryEvent()

    data class PauseQuiz(
        val updateDialogState: Boolean = false
    ) : TestMasteryEvent()

    data class ResumeQuiz(
        val updateDialogState: Boolean = false
    ) : TestMasteryEvent()

    data class FetchUtsr(
        val data: MasteryDrillData
    ) : TestMasteryEvent()
}
