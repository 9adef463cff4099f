/*
 * Shows the registration form and, on submit, checks name, mobile, email, password and
 * confirmation in that order. It stops at the first field that fails and puts a string resource id
 * into that field's error state. If every check passes, it asks AuthViewModel to send a sign-up
 * OTP to the email and then navigates to OTP verification with the entered details. The field
 * texts, their error states and the request status all live in viewModel.registerScreenUiState.
 * RegisterScreen and Content read that same object, so what the EditBoxes write is exactly what
 * onRegister validates.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.MaterialTheme.colors
import androidx.compose.material.MaterialTheme.typography
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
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
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.AuthViewModel
import smk.smartkeeda.ui.testzone.view.WebViewActivity

@Composable
fun RegisterScreen(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel,
    navigateToMain: () -> Unit
) {

    // The same state object backs the form fields, so reading .value inside onRegister gets what
    // is typed at the moment of the click, not at composition.
    val registerScreenUiState = viewModel.registerScreenUiState
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // The dialog watches the same status that sendSignUpOTP receives below, so it reflects that
    // request's progress.
    StatusLoadingDialog(status = registerScreenUiState.status)
    MainUi(
        viewModel = viewModel,
        onRegister = {
            if (registerScreenUiState.name.value.trim().isNotEmpty()) {
                // Error states hold a string resource id, with 0 meaning no error. Every field
                // that passes clears its own error, so fixed fields lose their old message on the
                // next attempt. The name check trims only for the test: a name of "   " fails,
                // while " Ann " passes and is sent untrimmed.
                registerScreenUiState.nameError.value = 0
                // Validity is whatever Utils.isValidMobile decides. A failure here leaves the
                // email and password checks unrun, so their error states keep their previous
                // values.
                if (Utils.isValidMobile(registerScreenUiState.mobileNumber.value)) {
                    registerScreenUiState.mobileNumberError.value = 0
                    // This check runs only after name and mobile have passed. Each later branch
                    // below follows the same pattern of clearing its error before testing the next
                    // field.
                    if (Utils.isValidEmail(registerScreenUiState.emailId.value)) {
                        registerScreenUiState.emailIdError.value = 0
                        if (Utils.isValidPassword(registerScreenUiState.password.value)) {
                            registerScreenUiState.passwordError.value = 0
                            // Plain string equality with no trimming, so "secret12" and "secret12
                            // " count as different and set the mismatch error.
                            if (registerScreenUiState.password.value == registerScreenUiState.confirmpassword.value) {
                                registerScreenUiState.confirmpasswordError.value = 0
                                // The details are snapshotted here, tagged OtpType.REGISTRATION,
                                // and carried into the OTP route. Only the email is sent with the
                                // OTP request itself.
                                val userDetails = userDetailsModel(
                                    registerScreenUiState.name.value,
                                    registerScreenUiState.emailId.value,
                                    registerScreenUiState.mobileNumber.value,
                                    registerScreenUiState.password.value,
                                    registerScreenUiState.confirmpassword.value, OtpType.REGISTRATION
                                )
                                // The view model updates the shared status for the loading dialog.
                                // On failure, the error message goes into appState.snackMessage
                                // paired with true for the app-level snackbar.
                                viewModel.sendSignUpOTP(
                                    email = registerScreenUiState.emailId.value,
                                    status = registerScreenUiState.status,
                                    onSucces = {
                                        scope.launch(Dispatchers.Main) {
                                            // Navigation is launched on Dispatchers.Main so it
                                            // runs on the main thread whichever thread calls
                                            // success. The fields were captured when validation
                                            // passed, so edits made while the request is in flight
                                            // are not passed on.
                                            appState.navController.navigate(
                                                Screen.OTPVerification.getRoute(
                                                    userDetails
                                                )
                                            )
                                        }
                                    },
                                    onError = { message ->
                                        appState.snackMessage.value =
                                            Pair(true, message)
                                    }
                                )

                            } else {
                                // Reached only when the name, mobile, email and password checks
                                // all passed but the two password texts differ.
                                registerScreenUiState.confirmpasswordError.value =
                                    R.string.password_confirm_password_should_be_same
                            }
                        } else {
                            // The password failed Utils.isValidPassword, so the confirmation is
                            // not compared at all.
                            registerScreenUiState.passwordError.value =
                                R.string.password_should_be_greater_than_8_digit
                        }
                    } else {
                        // For example, with a valid name and mobile but email "abc", this line
                        // runs and both password checks are skipped.
                        registerScreenUiState.emailIdError.value =
                            R.string.enter_valid_email
                    }
                } else {
                    // The name passed, so its error is already cleared, and the mobile error is
                    // set in its place.
                    registerScreenUiState.mobileNumberError.value =
                        R.string.mobile_should_be_ten_digit
                }
            } else {
                // The first check failed, so no other field's error state is touched on this
                // attempt.
                registerScreenUiState.nameError.value =
                    R.string.name_should_not_empty
            }
        },
        onWeb = {
            appState.navController.navigate(Screen.TermsOfUse.route)
        },
        onBack = {
            appState.navController.navigateUp()
        }
    )
}

/**
 * Puts the form inside the shared animated toolbar scaffold, whose back action is the same onBack
 * the form's Login link uses.
 */
@Composable
private fun MainUi(
    viewModel: AuthViewModel,
    onRegister: () -> Unit,
    onWeb: () -> Unit,
    onBack: () -> Unit
) {
    CommonAnimationToolBar(
        modifier = Modifier.fillMaxSize(),
        tittle = stringResource(id = R.string.register),
        onBack = onBack,
        content = {
            LazyColumn(modifier = Modifier.layoutId("contentRef")) {
                // The whole form is a single lazy item, so it scrolls as one block rather than row
                // by row.
                item {
                    Content(
                        viewModel,
                        onWeb = onWeb,
                        onRegister = onRegister,
                        onBack = onBack
                    )
                }
            }
        })
}


@Composable
private fun Content(
    viewModel: AuthViewModel,
    onWeb: () -> Unit,
    onRegister: () -> Unit,
    onBack: () -> Unit = {}
) {
    // The same state instance as in RegisterScreen, which ties what is typed here to the
    // validation in onRegister.
    val registerScreenUiState = viewModel.registerScreenUiState

    Column(
        modifier = Modifier.padding(horizontal = legacyGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Each field's type is kept in remember, so the value survives recomposition but belongs
        // to this composition rather than to the view model.
        EditBox(
            modifier = Modifier.padding(top = 30.dp),
            label = "Full Name",
            text = registerScreenUiState.name,
            type = remember { mutableStateOf(EditBox.TYPE.NORMAL) },
            keyboardType = KeyboardType.Text,
            errorRes = registerScreenUiState.nameError,
            imeAction = ImeAction.Next
        )

        // The number keyboard only shapes input. Whether the text is a valid mobile number is
        // decided later by Utils.isValidMobile.
        EditBox(
            modifier = Modifier.padding(top = 20.dp),
            label = "Mobile Number",
            text = registerScreenUiState.mobileNumber,
            type = remember { mutableStateOf(EditBox.TYPE.NUMBER) },
            keyboardType = KeyboardType.Number,
            errorRes = registerScreenUiState.mobileNumberError,
            imeAction = ImeAction.Next
        )

        EditBox(
            modifier = Modifier.padding(top = 20.dp),
            label = "Email",
            text = registerScreenUiState.emailId,
            type = remember { mutableStateOf(EditBox.TYPE.EMAIL) },
            keyboardType = KeyboardType.Email,
            errorRes = registerScreenUiState.emailIdError,
            imeAction = ImeAction.Next
        )


        EditBox(
            modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
            label = "Password",
            text = registerScreenUiState.password,
            type = remember { mutableStateOf(EditBox.TYPE.PASSWORD) },
            keyboardType = KeyboardType.Password,
            errorRes = registerScreenUiState.passwordError,
            imeAction = ImeAction.Next
        )

        // Done on this last field calls onRegister, so submitting from the keyboard runs the same
        // validation as the button.
        EditBox(
            modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
            label = "Confirm New Password",
            text = registerScreenUiState.confirmpassword,
            type = remember {
                mutableStateOf(EditBox.TYPE.PASSWORD)
            },
            keyboardType = KeyboardType.Password,
            errorRes = registerScreenUiState.confirmpasswordError,
            imeAction = ImeAction.Done,
            onDone = onRegister
        )


        // Runs the same onRegister as the keyboard Done action on the confirmation field.
        FilledButton(
            modifier = Modifier
                .padding(top = 50.dp, bottom = 0.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.register),
            onClick = onRegister
        )

        Text(
            modifier = Modifier.padding(top = 60.dp),
            text = stringResource(R.string.tnc_message_first),
            style = typography.h6,
        )

        // clickableSingle opens the terms-of-use route through onWeb. The leading space separates
        // this text from the preceding message.
        Text(
            modifier = Modifier
                .padding(top = 10.dp)
                .clickableSingle { onWeb.invoke() },
            text = " ${stringResource(R.string.tnc_message_second)}",
            style = typography.h5,
            color = colors.primary,
        )

        Row(
            modifier = Modifier.padding(top = 30.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                modifier = Modifier,
                text = stringResource(R.string.already_a_member),
                style = typography.h6.copy(
                    fontSize = 16.sp,
                ),
            )
            // Login calls onBack, which navigates up, so it returns to whatever screen opened
            // registration rather than pushing a login route. The padding is applied after
            // clickable, so it also enlarges the tap area.
            Text(
                modifier = Modifier
                    .clickableSingle { onBack.invoke() }
                    .padding(8.dp),
                text = " ${stringResource(R.string.login)}",
                style = typography.button,
                color = colors.primary,
            )

        }
    }
}

/**
 * Opens WebViewActivity with the address passed as the "url" intent extra, launched from the given
 * context.
 */
private fun openUrl(context: Context, url: String) {
    val intent = Intent(context, WebViewActivity::class.java)
    intent.putExtra("url", url)
    context.startActivity(intent)
}
