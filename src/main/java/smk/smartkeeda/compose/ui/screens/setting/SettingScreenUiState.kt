/*
 * Gathers the settings screen's observable values, each in its own Compose state holder, so one
 * value can change in place and only composables reading it recompose.
 */
package smk.smartkeeda.compose.ui.screens.setting

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

import com.google.android.gms.auth.api.signin.GoogleSignInClient

import smk.smartkeeda.compose.data.network.resources.Status

/**
 * A copy made with copy() shares the same state holders, so writes through either instance show in
 * both; googleSignInClient alone is a plain var that Compose does not observe.
 */
data class SettingScreenUiState (
    val status: MutableState<Status> = mutableStateOf(Status()),
    val profilePic: MutableState<String> = mutableStateOf(""),
    val userName: MutableState<String> = mutableStateOf(""),
    val emailId: MutableState<String> = mutableStateOf(""),
    val userId: MutableState<Int> = mutableIntStateOf(0),
    val mobileNo: MutableState<String> = mutableStateOf(""),
    val deviceId: MutableState<String> = mutableStateOf(""),
    val isInterFaceNew: MutableState<Boolean> = mutableStateOf(false),
    val logoutStatus: MutableState<Status> = mutableStateOf(Status()),
    val showTheme: MutableState<Boolean> = mutableStateOf(false),
    val legalAndSupport: MutableState<Boolean> = mutableStateOf(false),
    val selectedTheme: MutableState<String> = mutableStateOf("default"),
    var googleSignInClient: GoogleSignInClient? = null,
)
