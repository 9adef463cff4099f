/*
 * Groups a status, an email string and an integer email error as Compose MutableState fields, so
 * writing them triggers recomposition of readers.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

import smk.smartkeeda.compose.data.network.resources.Status

data class ForgotPasswordUiState(
  val status : MutableState<Status> = mutableStateOf(Status()),
  val emailId : MutableState<String> = mutableStateOf(""),
  val emailIdError : MutableState<Int> = mutableStateOf(0),
)
