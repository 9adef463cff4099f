/*
 * Writes a failed home-data fetch into the view model's shared UI state by converting the failure
 * into a status.
 */
package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

internal class FetchHomeDataFailure(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke(failure: Resource.Failure) {
        viewModel._uiState.update { it.copy(status = failure.asStatus()) }
    }
}
