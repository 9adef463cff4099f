/*
 * Sets up two navigation hosts and two helpers that register screens with preset transitions.
 * MainNavigation and AuthNavigation each attach a NavHost to the controller in appState and fill
 * it through graph-builder extensions, which can add destinations through animatedComposable or
 * fadedComposable.
 */
package smk.smartkeeda.compose.ui.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDeepLink
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.ui.anim.enterAnim
import smk.smartkeeda.ui.anim.exitAnim
import smk.smartkeeda.ui.anim.fadeEnterAnim
import smk.smartkeeda.ui.anim.fadeExitAnim
import smk.smartkeeda.ui.anim.fadePopEnterAnim
import smk.smartkeeda.ui.anim.fadePopExitAnim
import smk.smartkeeda.ui.anim.popEnterAnim
import smk.smartkeeda.ui.anim.popExitAnim

@Composable
fun MainNavigation(
    appState: SmartKeedaAppState,
) {
    // The start route must be registered by one of the builders below, or the graph cannot be
    // built.
    NavHost(
        navController =  appState.navController,
        startDestination =  Screen.MainHome.route,
    ){
        homeNavGraph(appState)
        quizNavGraph(appState)
        testZoneNavGraph(appState)
        buyPlanNavGraph(appState)
        courseNavGraph(appState)
    }
}


@Composable
fun AuthNavigation(
    appState: SmartKeedaAppState,
    navigateToMain: () -> Unit
){
    // Uses the same appState.navController as MainNavigation. navigateToMain is only forwarded, so
    // the caller decides what leaving the auth flow does.
    NavHost(
        navController =  appState.navController,
        startDestination =  Screen.Auth.route,
    ) {
        authNavGraph(appState, navigateToMain)
    }
}

/**
 * Each lambda picks a transition for one case: enterAnim when this screen is pushed, exitAnim when
 * another covers it, popEnterAnim when back returns to it, and popExitAnim when it is popped.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content: @Composable AnimatedVisibilityScope.(NavBackStackEntry) -> Unit
) {
    composable(
        route = route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = { enterAnim() },
        exitTransition = { exitAnim() },
        popEnterTransition = { popEnterAnim() },
        popExitTransition = { popExitAnim() },
        content = content
    )
}

/**
 * Same as animatedComposable but with the fade set in each of the four transition slots.
 */
fun NavGraphBuilder.fadedComposable(
    route : String,
    arguments: List<NamedNavArgument> = emptyList(),
    deepLinks: List<NavDeepLink> = emptyList(),
    content : @Composable AnimatedVisibilityScope.(NavBackStackEntry)->Unit
){
    composable(
        route=route,
        arguments = arguments,
        deepLinks = deepLinks,
        enterTransition = { fadeEnterAnim() },
        exitTransition = { fadeExitAnim() },
        popEnterTransition = { fadePopEnterAnim() },
        popExitTransition = { fadePopExitAnim() },
        content = content
    )

}
