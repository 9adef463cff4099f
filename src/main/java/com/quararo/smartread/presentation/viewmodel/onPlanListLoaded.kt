/*
 * Keeps only plans whose name contains a fixed text, ignoring case, and fails the UI state when
 * none match; otherwise it stores them with a success status.
 */
package com.quararo.smartread.presentation.viewmodel

import kotlinx.coroutines.flow.update
import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.shared.util.Error
import smk.smartkeeda.ui.Status

fun MainViewModel.onPlanListLoaded(
    planList: List<PlanDataDomain>,
    onSuccess: () -> Unit,
) {

    val filteredList = planList.filter { it.planName.contains("Smartread", ignoreCase = true) }

    if (filteredList.isEmpty()) {
        _uiState.update { it.copy(status = Status.Failure("No Plan Found", Error.OTHER)) }
        return
    }

    // Runs the caller's callback before the list and success status reach UI state.
    onSuccess()

    _uiState.update {
        it.copy(
            status = Status.Success,
            planList = filteredList
        )
    }
}
