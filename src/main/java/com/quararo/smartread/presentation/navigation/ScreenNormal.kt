/*
 * Base for screens that take no argument: it passes null and Nothing to ScreenMain and derives
 * both the route and a web-style deep link from screenName().
 */
package com.quararo.smartread.presentation.navigation

import android.net.Uri

sealed class ScreenNormal(
    isDeepLink: Boolean = false,
    screenName: String = "",
) : ScreenMain<Nothing>(
    null,
    isDeepLink,
    screenName,
) {
    val route: String get() = screenName()
    val deepLink: Uri get() = Uri.parse("https://www.${screenName()}.com")
}
