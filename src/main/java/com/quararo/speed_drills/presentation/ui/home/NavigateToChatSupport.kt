/*
 * Posts a chat-support navigation request, carrying the speed-drill support type's API value, to
 * the shared navigation channel; send may suspend.
 */
package com.quararo.speed_drills.presentation.ui.home

import smk.smartkeeda.shared.util.SupportType
import smk.smartkeeda.ui.navigation.INavigationManager
import smk.smartkeeda.ui.navigation.NavigationChannel

suspend fun navigateToChatSupport() {
    NavigationChannel.channel.send(
        INavigationManager.NavigateToChatSupport(SupportType.SPEED_DRILL.apiValue)
    )
}
