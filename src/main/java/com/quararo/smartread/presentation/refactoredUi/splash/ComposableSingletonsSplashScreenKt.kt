package com.quararo.smartread.presentation.refactoredUi.splash

import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable

internal object ComposableSingletonsSplashScreenKt {
    // Splash screen hosted inside a default Scaffold
   val splashScaffold: @Composable () -> Unit = @Composable {
        // SplashScreen fills the Scaffold's content slot, and the padding values the slot provides
        // are not applied.
        Scaffold {
            SplashScreen()
        }
    }

}
