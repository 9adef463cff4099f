package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

/**
 * Only the status changes; any placeholder currentClassDetail stays in state.
 */
internal fun MainViewModel.showClassDetailFailure(failure: Resource.Failure) {
    _uiState.update {
        it.copy(
            classDetailStatus = failure.asStatus()
        )
    }
}
