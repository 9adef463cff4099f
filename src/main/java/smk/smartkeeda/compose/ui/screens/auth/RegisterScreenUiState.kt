package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import smk.smartkeeda.compose.data.network.resources.Status

/**
 * The sign-up form. An error value of 0 means no error; any other value is a string resource id.
 */
data class RegisterScreenUiState(
    val status: MutableState<Status> = mutableStateOf(Status()),
    val name: MutableState<String> = mutableStateOf(""),
    val nameError: MutableState<Int> = mutableStateOf(0),
    val mobileNumber: MutableState<String> = mutableStateOf(""),
    val mobileNumberError: MutableState<Int> = mutableStateOf(0),
    val emailId: MutableState<String> = mutableStateOf(""),
    val emailIdError: MutableState<Int> = mutableStateOf(0),
    val password: MutableState<String> = mutableStateOf(""),
    val passwordError: MutableState<Int> = mutableStateOf(0),
    val confirmpassword: MutableState<String> = mutableStateOf(""),
    val confirmpasswordError: MutableState<Int> = mutableStateOf(0)
)
