/*
 * Immutable screen state that pairs a dialog Status, Idle by default, with a plan list that starts
 * empty.
 */
package com.quararo.speed_drills.presentation.viewModel.states

import smk.smartkeeda.domain.entities.plans.PlanDataDomain
import smk.smartkeeda.ui.Status

data class MainUiState(
    val dialogStatus:Status = Status.Idle,
    val planList:List<PlanDataDomain> = emptyList<PlanDataDomain>()
)
