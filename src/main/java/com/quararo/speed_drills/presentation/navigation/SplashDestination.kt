/*
 * Splash destination content that gets an AuthViewModel through hiltViewModel and passes it to
 * SplashScreen.
 */
package com.quararo.speed_drills.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import com.quararo.speed_drills.presentation.ui.splash.SplashScreen
import com.quararo.speed_drills.presentation.viewModel.AuthViewModel

@Composable
fun SplashDestination(entry: NavBackStackEntry, data: Void?){
    val authViewModel = hiltViewModel<AuthViewModel>()
    SplashScreen(authViewModel)
}
