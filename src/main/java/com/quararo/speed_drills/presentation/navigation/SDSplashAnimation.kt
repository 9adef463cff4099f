package com.quararo.speed_drills.presentation.navigation

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import com.quararo.speed_drills.presentation.ui.splash.SplashScreen

/**
 * The splash destination of the auth graph: the animated splash that checks the user's token.
 */
@Composable
fun SDSplashAnimation() {
    SplashScreen(hiltViewModel())
}
