/*
 * Turns a payment event into a confirm-plan navigation command and sends it through the shared
 * navigation channel.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseLecture

import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

/**
 * The caller must pass a NavigateToPayment event, because any other subtype makes the cast below
 * throw.
 */
internal suspend fun navigateToConfirmPlan(
    event: CourseLectureUiEvent
) {
    NavigationChannel.channel.send(
        INavigationManager.NavigateToConfirmPlan(
            (event as CourseLectureUiEvent.NavigateToPayment).args
        )
    )
}
