package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

/**
 * Only status changes; copy keeps every other state field as is.
 */
internal fun DescriptiveViewModel.setLoadingState() {
    _quizUIState.update { currentState ->
        currentState.copy(
            status = Status.Loading
        )
    }
}
