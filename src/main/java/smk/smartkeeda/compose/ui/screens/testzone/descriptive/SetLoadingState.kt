package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

/**
 * Only quizStatus changes; copy keeps every other state field as is.
 */
private fun DescriptiveViewModel.setLoadingState() {
    _quizUIState.update { currentState ->
        currentState.copy(
            quizStatus = Status.Loading
        )
    }
}
