/*
 * Shows a splash screen that waits two seconds, then either asks the user to fix the network or
 * looks for a newer app release, and finally routes by the stored login state. Routing works by
 * setting navigateTo, which a LaunchedEffect turns into one navigate call. checkForUpdate either
 * opens the update dialog or goes straight to checkLoginStatus, and dismissing that dialog also
 * runs checkLoginStatus. The user id, tutorial flag and device id are read from the view model
 * once, when the screen first composes.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import smk.smartkeeda.compose.ui.component.NetworkCheck
import smk.smartkeeda.compose.ui.component.UpdateDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.isConnected
import smk.smartkeeda.compose.util.getLatestAppUpdate
import smk.smartkeeda.compose.viewmodel.AuthViewModel

@Composable
fun SplashScreen(appState: SmartKeedaAppState, viewModel: AuthViewModel, navigateToMain: () -> Unit) {
    val splashScreenUiState = viewModel.splashScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()

    val navigateTo = remember { mutableStateOf<String?>(null) }
    // A stored id of 0 means no logged-in user, and checkLoginStatus branches on exactly that
    // value.
    val userId = remember { mutableIntStateOf(viewModel.getUserID(context)) }
    val isTutorialCompleted = remember { mutableStateOf(viewModel.isTutorialCompleted(context)) }
    val deviceId = remember { mutableStateOf(viewModel.deviceId(context)) }
    // Back closes the hosting activity, which assumes the composition's context is an Activity.
    val backAction = remember(context) { { (context as Activity).finish() } }
    BackHandler { backAction() }

    // Keyed on the route, so each new non-null value navigates once, and the inclusive popUpTo
    // removes the splash from the back stack so Back never returns here.
    LaunchedEffect(navigateTo.value) {
        navigateTo.value?.let {
            appState.navController.navigate(it) { popUpTo(Screen.Splash.route) { inclusive = true } }
        }
    }

    val updateDialogState = splashScreenUiState.updateDialogState
    val latestRelease = splashScreenUiState.latestRelease.value
    // Dismissing hides the dialog and then runs the login check.
    val onDismiss = remember(splashScreenUiState, viewModel, context, scope, navigateToMain) {
        {
            splashScreenUiState.updateDialogState.value = false
            checkLoginStatus(viewModel, navigateTo, userId, deviceId, context, scope, navigateToMain, isTutorialCompleted)
        }
    }
    // Opens the release's store URL with ACTION_VIEW and leaves updateDialogState unchanged, so
    // the dialog stays up. NEW_TASK lets startActivity run from a plain Context.
    val onClickUpdate =
        remember(splashScreenUiState, context) {
            {
                splashScreenUiState.latestRelease.value
                    ?.storeUrl
                    ?.let { Uri.parse(it) }
                    .let { Intent(Intent.ACTION_VIEW, it) }
                    .apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
                    .let(context::startActivity)
            }
        }
    UpdateDialog(updateDialogState, latestRelease, onDismiss, onClickUpdate)

    // Keyed on Unit, so it runs once per entry into the composition. When offline, only the
    // network dialog is shown, and onRetry continues the flow.
    LaunchedEffect(Unit) {
        delay(2000)
        if (context.isConnected())
            checkForUpdate(splashScreenUiState, viewModel, navigateTo, userId, deviceId, context, scope, navigateToMain, isTutorialCompleted)
        else
            splashScreenUiState.checkNetworkDialog.value = true
    }

    val checkNetworkDialog = splashScreenUiState.checkNetworkDialog
    val onRetry =
        remember(context, splashScreenUiState, scope, viewModel, navigateToMain) {
            {
                // While still offline, a retry does nothing, and the network dialog stays shown.
                if (context.isConnected()) {
                    splashScreenUiState.checkNetworkDialog.value = false
                    scope.launch {
                        delay(2000)
                        checkForUpdate(splashScreenUiState, viewModel, navigateTo, userId, deviceId, context, scope, navigateToMain, isTutorialCompleted)
                    }
                }
            }
        }
    NetworkCheck(checkNetworkDialog, onRetry)

    MainUI()
}

/**
 * Chooses the next screen from the stored user id. When a user is logged in, the result comes
 * later through the view model's callbacks.
 */
private fun checkLoginStatus(
    viewModel: AuthViewModel, navigateTo: MutableState<String?>, userId: MutableIntState,
    deviceId: MutableState<String>, context: Context, scope: CoroutineScope,
    navigateToMain: () -> Unit, isTutorialCompleted: MutableState<Boolean>
) {
    if (userId.intValue != 0)
        // Mobile verification is saved before routing. A logout clears all preferences but sets
        // TutorialCompleted back to true, so onboarding is skipped and Login opens instead.
        viewModel.CheckLoginStatus(
            userId.intValue, deviceId.value,
            isVerifiedMobileNo = { isMobileVerify ->
                SharedPref.setBoolean(context, "isMobileVerify", isMobileVerify)
                scope.launch(Dispatchers.Main) {
                    // Verified users leave through navigateToMain rather than navigateTo, so the
                    // splash route is not popped by this screen.
                    if (isMobileVerify)
                        navigateToMain()
                    else navigateTo.value = Screen.VerifyMobileNumber.route
                }
            },
            isLogOut = {
                SharedPref.clearPref(context)
                SharedPref.setBoolean(context, "TutorialCompleted", true)
                navigateTo.value = Screen.Login.route
            },
        )
    else
        when {
            // With no user, a finished tutorial leads to Login, and any other case leads to
            // OnBoarding.
            isTutorialCompleted.value -> navigateTo.value = Screen.Login.route
            else -> navigateTo.value = Screen.OnBoarding.route
        }
}

private fun checkForUpdate(
    splashScreenUiState: SplashScreenUiState, viewModel: AuthViewModel, navigateTo: MutableState<String?>,
    userId: MutableIntState, deviceId: MutableState<String>, context: Context, scope: CoroutineScope,
    navigateToMain: () -> Unit, isTutorialCompleted: MutableState<Boolean>
) {
    // A null result skips the dialog and goes straight to the login check. Otherwise the release
    // is stored first, so the dialog has it when it opens.
    val latestRelease = getLatestAppUpdate()
    if (latestRelease != null) {
        splashScreenUiState.latestRelease.value = latestRelease
        splashScreenUiState.updateDialogState.value = true
    } else
        checkLoginStatus(viewModel, navigateTo, userId, deviceId, context, scope, navigateToMain, isTutorialCompleted)
}

/**
 * Always visible with empty content, so it only fills the screen behind the dialogs.
 */
@Composable
private fun MainUI() =
    AnimatedVisibility(
        visible = true,
        modifier = Modifier.fillMaxSize(),
    ) { }
