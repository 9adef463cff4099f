package com.quararo.smartread.presentation.ui.drill

import kotlinx.coroutines.flow.update
import smk.smartkeeda.shared.data.Resource
import smk.smartkeeda.ui.util.asStatus

class SubmitDrillFailureHandler(private val viewModel: DrillViewModel) {
    suspend fun handle(failure: Resource.Failure){
        // Replaces only submitStatus; the other fields of the current UI state are kept.
        viewModel._uiState.update { it.copy(submitStatus = failure.asStatus()) }
    }
}
