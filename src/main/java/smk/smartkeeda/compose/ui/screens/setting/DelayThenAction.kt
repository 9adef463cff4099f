/*
 * Suspends the calling coroutine for 100 milliseconds, then runs action.
 */
package smk.smartkeeda.compose.ui.screens.setting

import kotlinx.coroutines.delay

suspend fun delayThenAction(action: () -> Unit) {
    delay(100)
    action()
}
