/*
 * Main UI events: showing the plan expiry sheet with its config, or going to confirm the plans
 * added to the cart.
 */
package smk.smartkeeda.compose.ui

import smk.smartkeeda.data.service.config.PlanExpiryConfig
import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class MainUiEvent {
    data class ShowPlanExpirySheet(val planExpiryConfig: PlanExpiryConfig) : MainUiEvent()
    data class NavigateToConfirmPlans(val plans: AddPlanToCart) : MainUiEvent()
}
