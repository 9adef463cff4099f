package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

/**
 * Only submitStatus changes, so answers and other quiz state are kept.
 */
internal suspend fun DescriptiveViewModel.onSubmitFailure(failure: Resource.Failure) {
    _quizUIState.update { it.copy(submitStatus = failure.asStatus()) }
}
