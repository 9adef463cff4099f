/*
 * Hosts a navigation graph with a single destination, the splash screen, which is also the start
 * destination.
 */
package com.quararo.smartread.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.quararo.smartread.presentation.refactoredUi.splash.SplashScreen

@Composable
fun AuthNavigation(navController:NavHostController){
    NavHost(navController = navController, startDestination = Screen.SRSplash.route){
        // Both the back stack entry and any decoded argument are ignored here.
        fadedComposable(screen = Screen.SRSplash){ _, _ ->
            SplashScreen()
        }
    }
}
