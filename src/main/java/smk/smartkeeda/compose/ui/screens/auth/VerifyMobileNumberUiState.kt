/*
 * Groups observable Compose state for mobile number verification; copy() shares these MutableState
 * holders rather than duplicating them.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status

data class VerifyMobileNumberUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val mobileNumber: MutableState<String> = mutableStateOf(""),
    val userID: MutableState<Int> = mutableStateOf(0),
    val error: MutableState<Int> = mutableStateOf(0)
)
