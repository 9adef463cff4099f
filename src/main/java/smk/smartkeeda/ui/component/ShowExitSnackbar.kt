/*
 * Shows a short "Press again to exit" snackbar and suspends until it is dismissed or its short
 * duration ends.
 */
package smk.smartkeeda.ui.component

import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarHostState

suspend fun showExitSnackbar(snackbarHostState: SnackbarHostState){
    var snackbarDuration: SnackbarDuration = SnackbarDuration.Short
    snackbarHostState.showSnackbar(
        message = "Press again to exit",
        duration = snackbarDuration,
    )
}
