/*
 * Replaces the exams screen's plan list in place with the response's plans.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.ui.screens.testzone.ExamsTestScreenUiState
import smk.smartkeeda.data.dto.PlanListDto

internal fun TestZoneViewModel.updatePlans(data: PlanListDto, state : ExamsTestScreenUiState) {
    state.plans.clear()
    state.plans.addAll(data.planData)
}
