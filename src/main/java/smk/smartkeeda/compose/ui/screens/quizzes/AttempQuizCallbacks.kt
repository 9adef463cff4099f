/*
 * Handles the quiz screen's pause, submit and back events by calling stopTimer on the view model's
 * timer and then setting a dialog flag in the shared screen state.
 */
package smk.smartkeeda.compose.ui.screens.quizzes

import smk.smartkeeda.compose.util.QuizInterface
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.viewmodel.QuizViewModel

class AttempQuizCallbacks(
    private val viewModel: QuizViewModel,
    private val uiState: AttempQuizScreenUiState,
    private val appState: SmartKeedaAppState,
) : QuizInterface {
    override fun onPause() {
        stopTimer(viewModel.timer, viewModel)
        uiState.pauseDialog.value = true
    }

    override fun onSubmit() {
        stopTimer(viewModel.timer, viewModel)
        uiState.submitDialog.value = true
    }

    override fun onBack() {
        // Once the quiz has started, back acts like pause; before that it calls back with the
        // isFrom argument.
        if (uiState.quizStart.value) {
            stopTimer(viewModel.timer, viewModel)
            uiState.pauseDialog.value = true
        } else {
            back(appState, uiState.agrs.value.isFrom)
        }
    }
}
