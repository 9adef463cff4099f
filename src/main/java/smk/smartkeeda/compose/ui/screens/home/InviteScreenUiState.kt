/*
 * Holds the invite screen's state as separate Compose MutableState fields, so a composable that
 * reads one value recomposes when that value is written.
 */
package smk.smartkeeda.compose.ui.screens.home

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.util.Progress

/**
 * Every field starts empty or off, except the button state, which starts at Progress.LOADING.
 */
data class InviteScreenUiState(
    val referralId: MutableState<String> = mutableStateOf(""),
    val referralLink: MutableState<Uri> = mutableStateOf(Uri.parse("")),
    val referralURL: MutableState<String> = mutableStateOf(""),
    val desciption: MutableState<String> = mutableStateOf(""),
    val status: MutableState<Status> = mutableStateOf(Status()),
    var image: MutableState<Uri> = mutableStateOf(Uri.parse("")),
    val buttonState: MutableState<Progress> = mutableStateOf(Progress.LOADING),
    val shareButton: MutableState<Boolean> = mutableStateOf(false)
)
