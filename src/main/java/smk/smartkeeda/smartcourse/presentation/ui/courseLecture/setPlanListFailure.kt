/*
 * Maps a plan-list failure into the dialog status, leaving the plan list and other state
 * untouched.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal fun MainViewModel.setPlanListFailure(failure: Resource.Failure){
    _uiState.update {
        it.copy(dialogStatus = failure.asStatus())
    }
}
