package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

/**
 * send suspends the caller until the navigation channel accepts the destination.
 */
internal suspend fun navigateToSmartRead() {

    NavigationChannel.channel.send(
        INavigationManager.NavigateToSmartRead
    )
}
