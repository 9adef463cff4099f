/*
 * Shows a reset-password screen: two password fields and a submit button, all bound to the view
 * model's resetPasswordUiState. ResetPassword validates the input, calls changePassword and
 * chooses where navigation goes. MainUi and Content only lay out the toolbar and fields.
 * Submission checks password validity first, then whether the two fields match, and only then
 * sends the change. On success it returns to Login. Both toolbar back and system back return to
 * ForgotPassword.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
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
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.viewmodel.AuthViewModel
import smk.smartkeeda.ui.theme.getColorBackground

@Composable
fun ResetPassword(appState: SmartKeedaAppState, viewModel: AuthViewModel, userDetailsModel: userDetailsModel) {

    val uiState = viewModel.resetPasswordUiState
    // Runs on every recomposition and copies the passed user details into the shared state, so
    // onSubmit can later read the email from args.
    uiState.args.value = userDetailsModel
    val scope = rememberCoroutineScope()
    StatusLoadingDialog(status = uiState.status)

    MainUi(
            model = viewModel,
            onRegister = { appState.navController.navigate(Screen.Register.route) },
            onSubmit = {
                if (Utils.isValidPassword(uiState.password.value)) {
                    // Reached only after isValidPassword passes, so an old password error is
                    // cleared before the match check. A rejected password sets passwordError and
                    // returns without touching confirmpasswordError, so that field keeps its
                    // previous error.
                    uiState.passwordError.value = 0
                    // Plain string equality, so "Abc12345" and "abc12345" count as different.
                    if (uiState.password.value == uiState.confirmpassword.value) {
                        uiState.confirmpasswordError.value = 0

                        // Sends the email taken from args plus both field values. The first lambda
                        // is the success callback and the second receives an error message.
                        viewModel.changePassword(uiState.args.value.email,
                                uiState.password.value,
                                uiState.confirmpassword.value,
                                {
                                    // The snack pair gets true and a fixed text here, while the
                                    // failure branch passes the server message instead.
                                    appState.snackMessage.value = Pair(true, "Password Changed")
                                    // Navigation is wrapped in a Main-dispatcher launch so
                                    // popBackStack runs on the main thread, whichever thread
                                    // invokes this callback.
                                    scope.launch(Dispatchers.Main) {
                                        // With inclusive false, Login stays on the stack and
                                        // becomes the visible screen, and every destination above
                                        // it is removed.
                                        appState.navController.popBackStack(
                                                route = Screen.Login.route,
                                                inclusive = false
                                        )
                                    }
                                },
                                {
                                    appState.snackMessage.value = Pair(true, it)
                                }
                        )

                    } else {
                        // Stores a string resource id, not text; the EditBox bound to
                        // confirmpasswordError displays it.
                        uiState.confirmpasswordError.value =
                                R.string.password_confirm_password_should_be_same
                    }
                } else {
                    // Any password that fails isValidPassword gets this message.
                    uiState.passwordError.value = R.string.password_should_be_greater_than_8_digit
                }
            },
            onBack = {
                appState.navController.popBackStack(
                        route = Screen.ForgotPassword.route,
                        inclusive = false
                )
            }
    )


    // Intercepts system back so it goes to the same ForgotPassword destination as the toolbar back
    // arrow, rather than one step back.
    BackHandler {
        appState.navController.popBackStack(
                route = Screen.ForgotPassword.route,
                inclusive = false
        )
    }

}

@Composable
private fun MainUi(
        model: AuthViewModel,
        onRegister: () -> Unit,
        onSubmit: () -> Unit,
        onBack: () -> Unit,
) {
    // The toolbar shows the reset-password title and forwards its back arrow to onBack; Content is
    // rendered in its body slot.
    CommonAnimationToolBar(
            modifier = Modifier
                    .fillMaxSize(),
            tittle = stringResource(R.string.reset_password),
            onBack = onBack
    ) {
        Content(model = model,
                onSubmit = onSubmit)
    }
}

@Composable
private fun Content(
        model: AuthViewModel,
        onSubmit: () -> Unit,
) {
    // Reads the same state object that ResetPassword validates, so typing here is what onSubmit
    // sees.
    val uiState = model.resetPasswordUiState

    Column(
            modifier = Modifier
                    .layoutId("contentRef")
                    .background(getColorBackground(colors = MaterialTheme.colors))
                    .verticalScroll(state = rememberScrollState())
                    .padding(
                            horizontal = legacyGeneralPadding
                    ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
    ) {

        Text(text = stringResource(R.string.reset_password_message),
                modifier = Modifier.padding(top = 30.dp),
                style = MaterialTheme.typography.h6)


        // Text and error are MutableState objects owned by the ui state. The type state is
        // remembered locally, so any change to it lives only with this composable.
        EditBox(
                modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
                text = uiState.password,
                label = "Password",
                type = remember { mutableStateOf(EditBox.TYPE.PASSWORD) },
                keyboardType = KeyboardType.Password,
                errorRes = uiState.passwordError,
                imeAction = ImeAction.Next
        )


        EditBox(
                modifier = Modifier.padding(top = 20.dp, bottom = 0.dp),
                text = uiState.confirmpassword,
                label = "Confirm New Password",
                type = remember { mutableStateOf(EditBox.TYPE.PASSWORD) },
                keyboardType = KeyboardType.Password,
                errorRes = uiState.confirmpasswordError,
                imeAction = ImeAction.Done,
                onDone = {}
        )

        FilledButton(
                modifier = Modifier
                        .padding(top = 20.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                text = stringResource(R.string.done),
                textStyle = MaterialTheme.typography.h5,
                onClick = { onSubmit() }
        )

    }
}
