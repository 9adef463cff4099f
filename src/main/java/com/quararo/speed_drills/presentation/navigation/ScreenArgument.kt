/*
 * Builds concrete routes and deep links for screens that carry a typed argument by encoding the
 * data as JSON into the placeholders ScreenMain declares.
 */
package com.quararo.speed_drills.presentation.navigation

import android.net.Uri
import smk.smartkeeda.network.toEncodedJsonString

sealed class ScreenArgument<T: Any>(
    argument: Class<T>,
    isDeepLink: Boolean = false,
    screenName: String = ""
): ScreenMain<T>(argument, isDeepLink, screenName) {

    fun getRoute(data : T?) : String{
        // A null data value is interpolated as the literal text null.
        return "${screenName()}/${data?.let { it.toEncodedJsonString() }}"
    }

    fun getDeepLink(data : T?) : Uri{
        return Uri.parse("https://www.${screenName()}.com/${argumentModel()}=${data?.let { it.toEncodedJsonString() }}")
    }
}
