/*
 * Suspends for 300 ms, then calls navigateUp on the app state's navigation controller, so callers
 * need a coroutine.
 */
package smk.smartkeeda.compose.ui.screens.liveClasses

import kotlinx.coroutines.delay
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState

suspend fun liveClassStartRootNavigateUp(appState: SmartKeedaAppState) {
        delay(300L)
        appState.navController.navigateUp()
    }
