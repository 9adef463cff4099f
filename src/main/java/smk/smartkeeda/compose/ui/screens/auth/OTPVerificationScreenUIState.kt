/*
 * Holds a verification screen's state as separate MutableState fields that start empty or at their
 * defaults. The fields match NumberOTPVerificationScreen's, except that this class adds args and
 * has no mobileNumber or userId.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.data.response.auth.userDetailsModel

data class OTPVerificationScreenUIState(
    val userDetailsModel: MutableState<userDetailsModel> = mutableStateOf(userDetailsModel()),
    val milliSecondsLeft: MutableState<Long> = mutableStateOf(0),
    val enable: MutableState<Boolean> = mutableStateOf(false),
    val args: MutableState<userDetailsModel> = mutableStateOf(userDetailsModel()),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val otpValue: MutableState<String> = mutableStateOf(""),
    val deviceId: MutableState<String> = mutableStateOf(""),
    val registration: MutableState<LoginModel> = mutableStateOf(LoginModel())
)
