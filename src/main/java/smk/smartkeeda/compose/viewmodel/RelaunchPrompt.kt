/*
 * Calls the context's toast helper with a request to relaunch the application.
 */
package smk.smartkeeda.compose.viewmodel

import smk.smartkeeda.compose.util.toast

internal suspend fun TestZoneViewModel.showRelaunchPrompt() {
    context.toast("Please relaunch application")
}
