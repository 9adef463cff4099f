/*
 * Derives route, argument key and deep-link patterns from one screen name, which defaults to the
 * subclass's simple name.
 */
package com.quararo.speed_drills.presentation.navigation

sealed class ScreenMain<T: Any>(
    val argument: Class<T>?,
    val isDeepLink: Boolean,
    private val screenName : String
) {

    protected fun screenName() : String{
        // An empty name falls back to the class name, so an object Quiz yields Quiz.
        return screenName.ifEmpty { this::class.java.simpleName }
    }

    fun argumentModel() : String{
        return "${screenName()}Args"
    }

    fun routeModel() : String{
        // Yields Quiz/{QuizArgs} when there is an argument class, and plain Quiz otherwise.
        return "${screenName()}${
            argument?.let { "/{${argumentModel()}}" } ?: ""
        }"
    }

    fun linkModel() : String{
        return "https://www.${screenName()}.com/${argumentModel()}={${argumentModel()}}"
    }
}
