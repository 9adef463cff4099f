/*
 * Marks the home screen's shared UI state as loading; the copy keeps every other field as it is.
 */
package com.quararo.speed_drills.presentation.viewModel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.ui.Status

internal class FetchHomeDataLoading(
    private val viewModel: HomeViewModel
) {
    suspend operator fun invoke() {
        viewModel._uiState.update { it.copy(status = Status.Loading) }
    }
}
