/*
 * Extends the shared AppState with a MainChannel slot and a generic helper that navigates to a
 * ScreenMain destination. Navigation runs as a coroutine on the inherited scope, using the
 * inherited navController.
 */
package com.quararo.speed_drills.presentation.state

import androidx.compose.material.ScaffoldState
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

import com.quararo.speed_drills.presentation.navigation.ScreenMain
import com.quararo.speed_drills.presentation.viewModel.states.MainChannel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import smk.smartkeeda.ui.state.AppState

class SpeedDrillsAppState(
    scaffoldStateSd: ScaffoldState,
    navControllerSd: NavHostController,
    scopeSd: CoroutineScope
) : AppState(scaffoldStateSd, navControllerSd, scopeSd) {

    /**
     * Must be assigned before it is first read, or Kotlin throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mainChannel: MainChannel

    // Navigates on the main dispatcher after the given delay; without a builder the default nav options are used.
    fun <T : Any> navigate(
        screen: ScreenMain<T>,
        delay: Long = 0,
        builder: (NavOptionsBuilder.() -> Unit)? = null
    ) {
        // launch returns at once, so callers never wait for the delay, and quick repeated calls
        // can each navigate.
        scope.launch(Dispatchers.Main) {
            // With the default 0 this returns at once; delay = 300 waits 300 ms before navigating.
            delay(delay)
            if (builder != null) {
                navController.navigate(screen.routeModel(), builder)
            } else {
                navController.navigate(screen.routeModel())
            }
        }
    }
}
