/*
 * Suspends for 100 milliseconds, then runs the given action once.
 */
package smk.smartkeeda.compose.ui.screens.auth

import kotlinx.coroutines.delay

suspend fun runAfterDelay(action: () -> Unit) {
    delay(100L)
    action()
}
