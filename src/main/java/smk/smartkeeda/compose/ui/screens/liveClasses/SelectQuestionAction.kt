/*
 * Click handler that stores the tapped LiveQuestion as the selected one, then sets the dropdown
 * flag to true so the dropdown opens.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import androidx.compose.runtime.MutableState

import smk.smartkeeda.domain.entities.LiveQuestion

class SelectQuestionAction(
    private val selectedQues: MutableState<LiveQuestion?>,
    private val item: LiveQuestion,
    private val dropDownState: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        selectedQues.value = item
        dropDownState.value = true
    }
}
