/*
 * Sends the NavigateToSmartRead command into the shared navigation channel; because it is suspend,
 * it must be called from a coroutine.
 */
package smk.smartkeeda.smartcourse.presentation.ui.courseSelection

import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

internal suspend fun navigateToSmartRead() {
    NavigationChannel.channel.send(INavigationManager.NavigateToSmartRead)
}
