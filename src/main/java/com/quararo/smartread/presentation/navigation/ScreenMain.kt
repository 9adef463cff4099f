/*
 * Derives route and deep-link templates from one screen name, with an argument placeholder named
 * after it.
 */
package com.quararo.smartread.presentation.navigation

sealed class ScreenMain<T>(val argument: Class<T>?, val isDeepLink: Boolean, private val screenName: String)
{
    /**
     * An empty name falls back to the subclass's simple name, for example "SRHome".
     */
    protected fun screenName() = screenName.ifEmpty { this.javaClass.simpleName }
    fun argumentModel() = "${screenName()}Args"
    fun routeModel() = "${screenName()}${if(argument!=null) "/{${argumentModel()}}" else ""}"
    fun linkModel() = "https://www.${screenName()}.com/${argumentModel()}={${argumentModel()}}"
}
