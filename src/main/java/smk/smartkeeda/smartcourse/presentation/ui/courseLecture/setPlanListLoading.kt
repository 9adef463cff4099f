/*
 * Puts the plan dialog into Loading; showPlanList or setPlanListFailure later replace that status.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

internal fun MainViewModel.setPlanListLoading(){
    _uiState.update {
        it.copy(dialogStatus = Status.Loading)
    }
}
