/*
 * Picks the bottom bar content from the run status. Once the run is FINISHED, it shows
 * ViewFeedbackButton with the shared timerDialog flag. Every other status gets QuestionNavigation
 * with the state and event callback.
 */
package smk.smartkeeda.compose.ui.screens.setting.timer

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

internal class BottomLayoutStatusContent(
    private val timerDialog: MutableState<Boolean>,
    private val uiState: TimerScreenUiState,
    private val uiEvent: (TimerScreenEvent) -> Unit
) {
    @Composable
    operator fun invoke(it: TimerRunStatus) {
        when (it) {
            TimerRunStatus.FINISHED -> ViewFeedbackButton(timerDialog)
            else -> QuestionNavigation(modifier = Modifier, uiState, uiEvent)
        }
    }
}
