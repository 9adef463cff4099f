/*
 * Turns a failed Resource into a UI status and stores it in the state, leaving other fields
 * untouched.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal suspend fun MainViewModel.showFailure(failure: Resource.Failure){
    _uiState.update {
        it.copy(
            status = failure.asStatus()
        )
    }
}
