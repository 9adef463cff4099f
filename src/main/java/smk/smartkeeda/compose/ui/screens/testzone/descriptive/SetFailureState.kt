package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

/**
 * Maps the failure through asStatus into status; every other state field is kept.
 */
internal fun DescriptiveViewModel.setFailureState(failure: Resource.Failure) {
    _quizUIState.update { currentState ->
        currentState.copy(
            status = failure.asStatus()
        )
    }
}
