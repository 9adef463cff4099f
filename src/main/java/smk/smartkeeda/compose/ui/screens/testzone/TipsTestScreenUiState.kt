/*
 * Holds Compose state for the tips test screen: the start arguments, a button progress status that
 * begins as LOADING, and a network status, each as a MutableState so writes recompose readers.
 */
package smk.smartkeeda.compose.ui.screens.testzone

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.testzone.StartTestZoneArgs
import smk.smartkeeda.compose.util.ProgressStatus

data class TipsTestScreenUiState(
    val startTestZoneArgs: MutableState<StartTestZoneArgs> = mutableStateOf(StartTestZoneArgs()),
    val buttonState: MutableState<ProgressStatus> = mutableStateOf(ProgressStatus.LOADING),
    val status: MutableState<Status> = mutableStateOf(Status()),
)
