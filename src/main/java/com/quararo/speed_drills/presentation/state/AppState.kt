/*
 * Composable factory that wraps a scaffold state, a navigation controller and a coroutine scope
 * into a SpeedDrillsAppState, each defaulting to a remembered instance.
 */
package com.quararo.speed_drills.presentation.state

import androidx.compose.material.rememberScaffoldState
import androidx.compose.material.ScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

import kotlinx.coroutines.CoroutineScope

@Composable
fun rememberSpeedDrillsAppState(
    state: ScaffoldState = rememberScaffoldState(),
    controller: NavHostController = rememberNavController(),
    scope: CoroutineScope = rememberCoroutineScope()
): SpeedDrillsAppState {
    // Keyed on all three inputs, so recompositions get the same instance until any one of them
    // changes.
    return remember(state, controller, scope) {
        SpeedDrillsAppState(
            scaffoldStateSd = state,
            navControllerSd = controller,
            scopeSd = scope
        )
    }
}
