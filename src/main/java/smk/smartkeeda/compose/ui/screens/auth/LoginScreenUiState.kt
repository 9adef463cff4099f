/*
 * Holds login form state as Compose MutableState fields: a status, a LoginModel, email, password,
 * integer error values and a device id, plus a nullable Google sign-in client.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.auth.LoginModel

/**
 * Several fields are var, so a whole state holder can be swapped, and copy() shares the same state
 * objects.
 */
data class LoginScreenUiState(
    val status : MutableState<Status> = mutableStateOf(Status()),
    val loginValue : MutableState<LoginModel> = mutableStateOf(LoginModel()),
    var emailId : MutableState<String> = mutableStateOf(""),
    var password : MutableState<String> = mutableStateOf(""),
    var emailIdError : MutableState<Int> = mutableStateOf(0),
    var passwordError : MutableState<Int> = mutableStateOf(0),
    val deviceId : MutableState<String> = mutableStateOf(""),
    var googleSignInClient: GoogleSignInClient? = null
)
