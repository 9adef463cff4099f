/*
 * Fills ScreenMain's route and deep-link templates with the JSON-encoded argument in place of the
 * placeholder.
 */
package com.quararo.smartread.presentation.navigation

import android.net.Uri
import androidx.core.net.toUri

import smk.smartkeeda.network.toEncodedJsonString

sealed class ScreenArgument<T>(argument: Class<T>,isDeepLink: Boolean=false,screenName: String = "") : ScreenMain<T>(argument,isDeepLink,screenName)
{
    fun getRoute(data: T?): String {
        // A null argument becomes the literal text "null", for example "SRSolution/null".
        return "${screenName()}/${if(data!=null) data.toEncodedJsonString() else null}"
    }

    fun getDeepLink(data: T?): Uri {
        return "https://www.${screenName()}.com/${argumentModel()}=${if(data!=null) data.toEncodedJsonString() else null}".toUri()
    }
}
