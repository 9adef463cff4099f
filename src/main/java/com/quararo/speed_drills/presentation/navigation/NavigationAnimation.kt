/*
 * Registers screens described by ScreenMain in a Compose navigation graph, in two variants that
 * differ only in their transition animations. Each variant declares one string argument when the
 * screen has an argument class, and one deep link when isDeepLink is set. It then registers
 * screen.routeModel() as the route. When the destination opens, the JSON argument string is
 * decoded back into the screen's class before content runs. The argument key comes from
 * argumentModel() in both places, so it matches the "{...}" placeholder that routeModel() adds
 * under the same non-null condition.
 */
package com.quararo.speed_drills.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import androidx.navigation.navDeepLink
import smk.smartkeeda.network.toDecodedJsonClass
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.anim.fadeEnterAnim
import smk.smartkeeda.ui.anim.fadeExitAnim
import smk.smartkeeda.ui.anim.fadePopEnterAnim
import smk.smartkeeda.ui.anim.fadePopExitAnim
import smk.smartkeeda.ui.anim.popEnterAnim
import smk.smartkeeda.ui.anim.popExitAnim

fun <T : Any> NavGraphBuilder.animatedComposable(
    screen: ScreenMain<T>,
    content: @Composable (backStackEntry: NavBackStackEntry, data: T?) -> Unit
){
    // Both lists stay empty for screens with no argument class or deep link, and composable
    // accepts empty lists.
    val args = arrayListOf<NamedNavArgument>()
    val links = arrayListOf<NavDeepLink>()

    // The argument is a string because getRoute puts the data into the route as JSON text, not as
    // a typed value.
    if(screen.argument!=null){
        args.add(navArgument(screen.argumentModel()) {
            type = NavType.StringType
        })
    }

    if(screen.isDeepLink){
        links.add(navDeepLink {
            uriPattern = screen.linkModel()
        })
    }

    composable(
        route = screen.routeModel(),
        arguments = args,
        deepLinks = links,
        enterTransition = {
            enterAnim()
        },
        exitTransition = {
            exitAnim()
        },
        popEnterTransition ={
            popEnterAnim()
        },
        popExitTransition ={
            popExitAnim()
        }
    ){ entry ->
        // Decode the JSON route argument into the screen's argument class
        val data : T? = screen.argument?.let { argument -> entry.arguments?.getString(screen.argumentModel())?.let { it.toDecodedJsonClass(argument) } }
        // data is null when the screen has no argument class or when the entry holds no string
        // under the argument key.
        content(entry,data)
    }
}

/**
 * Registers a screen the same way as animatedComposable, but fades between screens.
 */
fun <T : Any> NavGraphBuilder.fadedComposable(
    screen: ScreenMain<T>,
    content: @Composable (backStackEntry: NavBackStackEntry, data: T?) -> Unit
){
    val args = arrayListOf<NamedNavArgument>()
    val links = arrayListOf<NavDeepLink>()

    if(screen.argument!=null){
        args.add(navArgument(screen.argumentModel()) {
            type = NavType.StringType
        })
    }

    if(screen.isDeepLink){
        links.add(navDeepLink {
            uriPattern = screen.linkModel()
        })
    }

    // Entering the SDHome route uses the pop-enter slide instead of a fade, and popping back uses
    // the slide whenever the leaving destination has a route.
    composable(
        route = screen.routeModel(),
        arguments = args,
        deepLinks = links,
        enterTransition = {
            if(this.targetState.destination.route == Screens.SDHome.route)
                popEnterAnim()
            else fadeEnterAnim()
        },
        exitTransition = {
            fadeExitAnim()
        },
        popEnterTransition ={
            if(this.initialState.destination.route != null)
                popEnterAnim()
            else fadePopEnterAnim()
        },
        popExitTransition ={
            fadePopExitAnim()
        }
    ){ entry ->
        // Decode the JSON route argument into the screen's argument class
        val data : T? = screen.argument?.let { argument -> entry.arguments?.getString(screen.argumentModel())?.let { it.toDecodedJsonClass(argument) } }
        content(entry,data)
    }
}
