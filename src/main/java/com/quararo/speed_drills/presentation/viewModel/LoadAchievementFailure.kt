/*
 * Writes a failed achievements load into the view model's separate achievement UI state as a
 * converted status, leaving the home state untouched.
 */
package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal class LoadAchievementFailure(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(failure: Resource.Failure) {
        viewModel._achievementUiState.update { it.copy(status = failure.asStatus()) }
    }
}
