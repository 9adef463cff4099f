/*
 * Groups Compose state holders for the splash screen, so composables that read a field recompose
 * when its value changes.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.LatestRelease

/**
 * The update dialog flag starts true, while latestRelease stays null until a value is assigned.
 */
data class SplashScreenUiState(
    val checkNetworkDialog: MutableState<Boolean> = mutableStateOf(false),
    val status: MutableState<Status> = mutableStateOf(Status()),
    var updateDialogState: MutableState<Boolean> = mutableStateOf(true),
    var latestRelease: MutableState<LatestRelease?> = mutableStateOf(null),
)
