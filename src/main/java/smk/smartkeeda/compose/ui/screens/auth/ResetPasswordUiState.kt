package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.auth.userDetailsModel

/**
 * The new-password form; [args] is the user the screen was opened for. An error value of 0 means
 * no error; any other value is a string resource id.
 */
data class ResetPasswordUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val args: MutableState<userDetailsModel> = mutableStateOf(userDetailsModel()),
    val password: MutableState<String> = mutableStateOf(""),
    val passwordError: MutableState<Int> = mutableStateOf(0),
    val confirmpassword: MutableState<String> = mutableStateOf(""),
    val confirmpasswordError: MutableState<Int> = mutableStateOf(0)
)
