/*
 * Lists the navigation requests as a closed set, with each destination as one subtype carrying
 * only the arguments it needs.
 */
package smk.smartkeeda.ui.navigation

import smk.smartkeeda.domain.entities.plans.AddPlanToCart

sealed class INavigationManager {
    data object NavigateToSmartRead : INavigationManager()

    data class NavigateToConfirmPlan(val plan: AddPlanToCart) : INavigationManager()

    data class NavigateToPdfViewer(val path: String, val title: String, val isShareable: Boolean) : INavigationManager()

    data class NavigateToChatSupport(val supportType: String) : INavigationManager()
}
