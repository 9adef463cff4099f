/*
 * Runs the forgot-password screen. The user types an email, and pressing Send checks it and asks
 * the view model to send a one-time code. Every field lives in the view model's
 * forgotScreenUiState, so the text box, the error slot and the loading dialog share one state
 * object that outlives recomposition. ForgotPassword builds the send and back actions and passes
 * them through MainUi, which wraps Content in the animated toolbar. On success a snack message is
 * posted and the app navigates to OTP verification; on failure only the snack message is set.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.app.Activity
import android.util.Log
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.auth.userDetailsModel
import smk.smartkeeda.compose.ui.component.EditBox
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.OtpType
import smk.smartkeeda.compose.util.hideKeyboard
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.viewmodel.AuthViewModel

@Composable
fun ForgotPassword(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel,
    navigateToMain: () -> Unit
) {
    // The fields are state holders, so the lambdas below read their current values when called,
    // not the values from this composition.
    val uiState = viewModel.forgotScreenUiState

    // The dialog follows uiState.status, the same object forgotPasswordOTP is given to update, so
    // it reflects the request while it runs.
    StatusLoadingDialog(uiState.status, R.string.please_wait)

    // The remembered scope is tied to this composable, so work launched in it is cancelled when
    // the screen leaves composition.
    val scope = rememberCoroutineScope()

    // An invalid email never reaches the view model; it only sets the error resource on the field.
    val sendOtp: () -> Unit = {
        if (Utils.isValidEmail(uiState.emailId.value)){
            // Setting 0 replaces any earlier error resource id before the request starts.
            uiState.emailIdError.value = 0
            viewModel.forgotPasswordOTP(uiState.emailId.value, uiState.status, onSucces = {
                scope.launch(Dispatchers.Main) {
                    // The message is read from status inside the callback, after the view model
                    // has had the chance to update it.
                    appState.snackMessage.value = Pair(true, uiState.status.value.message)
                    // The route is built from a userDetailsModel holding the entered email and
                    // OtpType.FORGETPASSWORD.
                    appState.navController.navigate(
                        Screen.OTPVerification.getRoute(
                            userDetailsModel(email = uiState.emailId.value, type = OtpType.FORGETPASSWORD)
                        )
                    )
                }
            }, onError = {
                appState.snackMessage.value = Pair(true, uiState.status.value.message)
            })
        }else{
            Log.e("asdadadad", "asdadsadadasd")
            uiState.emailIdError.value = R.string.enter_valid_email
        }
    }

    val navigateUp: () -> Unit = {
        appState.navController.navigateUp()
    }

    MainUi(viewModel = viewModel, sendOtp, navigateUp)
}

@Composable
private fun MainUi(viewModel: AuthViewModel, sendOtp: () -> Unit, navigateUp: () -> Unit) {
    CommonAnimationToolBar(
        modifier = Modifier.fillMaxSize(),
        tittle = "Forgot Password",
        onBack = navigateUp
    ) {
        Content(viewModel, sendOtp)
    }
}

@Composable
private fun Content(model: AuthViewModel, sendOtp: () -> Unit = {}) {
    val uiState = model.forgotScreenUiState

    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .padding(horizontal = legacyGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.forgot_password_message),
            modifier = Modifier.padding(top = 30.dp),
            style = MaterialTheme.typography.h6
        )

        EditBox(
            modifier = Modifier.padding(top = 12.dp),
            text = uiState.emailId,
            label = "Email",
            type = remember { mutableStateOf(EditBox.TYPE.EMAIL) },
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Done,
            errorRes = uiState.emailIdError
        )

        // LocalContext.current is cast to Activity, so hosting this screen in any other kind of
        // context throws ClassCastException.
        FilledButton(
            modifier = Modifier
                .hideKeyboard(context = LocalContext.current as Activity)
                .padding(top = 50.dp, bottom = 0.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.send),
            onClick = sendOtp,
            textStyle = MaterialTheme.typography.h5,
        )
    }
}
