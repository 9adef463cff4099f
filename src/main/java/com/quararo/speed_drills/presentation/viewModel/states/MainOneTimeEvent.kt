/*
 * A sealed event hierarchy whose only variant carries an AddPlanToCart payload for buy-plan
 * navigation.
 */
package com.quararo.speed_drills.presentation.viewModel.states

import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class MainOneTimeEvent  {
    data class NavigateToBuyPlan(val data: AddPlanToCart):MainOneTimeEvent()
}
