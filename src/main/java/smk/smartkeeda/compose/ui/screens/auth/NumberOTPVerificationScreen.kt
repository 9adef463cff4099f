package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.data.response.auth.userDetailsModel

/**
 * Each field is its own Compose state holder, so writing one .value recomposes only readers of
 * that field. copy() reuses these holders, so both copies see every write.
 */
data class NumberOTPVerificationScreen(
    val userDetailsModel: MutableState<userDetailsModel> = mutableStateOf(userDetailsModel()),
    val milliSecondsLeft: MutableState<Long> = mutableStateOf(0),
    val enable: MutableState<Boolean> = mutableStateOf(false),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val otpValue: MutableState<String> = mutableStateOf(""),
    val deviceId: MutableState<String> = mutableStateOf(""),
    val registration: MutableState<LoginModel> = mutableStateOf(LoginModel()),
    val mobileNumber: MutableState<String> = mutableStateOf(""),
    val userId: MutableState<Int> = mutableStateOf(0)
)
