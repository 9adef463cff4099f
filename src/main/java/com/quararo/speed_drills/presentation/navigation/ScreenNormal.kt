/*
 * Screens without arguments fix argument to null, so routeModel() returns the bare name, which
 * route reuses.
 */
package com.quararo.speed_drills.presentation.navigation

import android.net.Uri

sealed class ScreenNormal(
    isDeepLink: Boolean = false,
    screenName : String = ""
): ScreenMain<Nothing>(null, isDeepLink, screenName) {

    val route get() = screenName()
    val deepLink: Uri get() = Uri.parse("https://www.${screenName()}.com")
}
