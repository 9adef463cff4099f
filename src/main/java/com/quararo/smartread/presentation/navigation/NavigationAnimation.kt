package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NamedNavArgument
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

/**
 * The screen argument travels as a JSON string and is decoded into the screen's argument class
 * If the screen has no argument or none was passed, content receives null
 *
 * */
fun <T:Any> NavGraphBuilder.animatedComposable(screen: ScreenMain<T>, content:@Composable (NavBackStackEntry,T?)->Unit) =
    composable(
        route = screen.routeModel(),
        arguments = mutableListOf<NamedNavArgument>().apply {
            // The argument is declared only when the screen has an argument class, and it is
            // always typed as a String holding JSON rather than as that class.
            if (screen.argument!=null)
                add(navArgument(screen.argumentModel()){
                    type= NavType.StringType
                }
            )
        },
        deepLinks = mutableListOf<NavDeepLink>().apply {
            // A deep link is registered only for screens where isDeepLink is true, with linkModel
            // as its URI pattern.
            if (screen.isDeepLink)
                add(navDeepLink {
                    uriPattern = screen.linkModel()
                })
        },
        enterTransition = { enterAnim() },
        exitTransition = { exitAnim() },
        popEnterTransition = {popEnterAnim()},
        popExitTransition = {popExitAnim()}
    ){
        val argument = screen.argument
        // No argument class gives null, and a missing bundle or key also gives null through the
        // safe calls rather than failing.
        val result = if (argument==null) null else
            it.arguments?.getString(screen.argumentModel())?.toDecodedJsonClass(argument)
        content(it,result)
    }

/**
 * Light Animation used in Authentication Controlled Flow
 * The screen argument travels as a JSON string and is decoded into the screen's argument class
 * If the screen has no argument or none was passed, content receives null
 *
 * */
fun <T:Any> NavGraphBuilder.fadedComposable(screen: ScreenMain<T>, content:@Composable (NavBackStackEntry,T?)->Unit) =
    composable(
        route = screen.routeModel(),
        arguments = mutableListOf<NamedNavArgument>().apply {
            // Argument and deep-link setup mirror animatedComposable, and only the transitions
            // differ.
            if (screen.argument!=null)
                add(navArgument(screen.argumentModel()){
                    type= NavType.StringType
                }
                )
        },
        deepLinks = mutableListOf<NavDeepLink>().apply {
            if (screen.isDeepLink)
                add(navDeepLink {
                    uriPattern = screen.linkModel()
                })
        },
        enterTransition = { fadeEnterAnim() },
        exitTransition = { fadeExitAnim() },
        popEnterTransition = {
            if (initialState.destination.route==null)
                fadePopEnterAnim()
            else
                popEnterAnim()
        },
        popExitTransition = { fadePopExitAnim() }
    ){
        val argument = screen.argument
        // Decoding works as in animatedComposable, giving null when the screen has no argument
        // class or the key is absent.
        val result = if (argument==null) null else
            it.arguments?.getString(screen.argumentModel())?.toDecodedJsonClass(argument)
        content(it,result)
    }
