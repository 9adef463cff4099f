/*
 * Turns a payment navigation event into a confirm-plan navigation request that carries the same
 * data, and sends it on the shared navigation channel.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

internal suspend fun navigateToConfirmPlan(event: CategorySelectionUiEvent.NavigateToPayment) {

    NavigationChannel.channel.send(
        INavigationManager.NavigateToConfirmPlan(
            event.data
        )
    )
}
