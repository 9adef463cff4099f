package smk.smartkeeda.compose.ui

import smk.smartkeeda.compose.ui.navigation.ScreenNavBar

/**
 * Actions of the plan-expiry sheet on home.
 */
sealed class HomeUiEvents {
    data object OnProceedToPaymentClick : HomeUiEvents()

    data class NavigateToFeatureModule(val screen: ScreenNavBar) : HomeUiEvents()

    data object OnSkipClick : HomeUiEvents()
}
