/*
 * Lets a user enter a mobile number and request an OTP for it. VerifyMobileNumberScreen fills the
 * view model's shared verifyMobileNumberUiState once from stored values, then builds the getOTP
 * action and passes it to MainUi, which draws the input and button bound to that same state.
 * getOTP checks the number and calls UpdateMobileNoOTP. On success it shows the returned message
 * as a snackbar and goes to the OTP verification route for that number; on failure it shows the
 * error message. Both the system back press and the toolbar back finish the Activity instead of
 * popping navigation.
 */
package smk.smartkeeda.compose.ui.screens.auth

import android.app.Activity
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import smk.smartkeeda.R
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
fun VerifyMobileNumberScreen(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel
) {
    val scope = rememberCoroutineScope()
    val uiState = viewModel.verifyMobileNumberUiState
    val context = LocalContext.current
    // Back finishes the whole Activity, so this screen acts as an exit point; the cast relies on
    // LocalContext being an Activity.
    BackHandler {
       (context as Activity).finish()
    }

    // Keyed on Unit, so it runs once each time the screen enters composition. It only fills fields
    // that are still empty or 0, so a number kept in the view model's state survives a return to
    // this screen.
    LaunchedEffect(Unit) {
        if (uiState.mobileNumber.value.isEmpty())
            uiState.mobileNumber.value = viewModel.getMobileNo(context)

        if (uiState.userID.value == 0)
            uiState.userID.value = viewModel.getUserID(context)
    }

    StatusLoadingDialog(status = uiState.status)

    // Shared by the keyboard Done action and the button. If the number is valid, the error is set
    // to 0, meaning no message, and uiState.status is passed so StatusLoadingDialog can follow the
    // request. Otherwise the error holds a string resource id that EditBox displays.
    val getOTP = {
        if (Utils.isValidMobile(uiState.mobileNumber.value)) {
            uiState.error.value = 0
            viewModel.UpdateMobileNoOTP(
                uiState.status,
                uiState.userID.value,
                uiState.mobileNumber.value,
                { otpMessage ->
                    appState.snackMessage.value = Pair(true, otpMessage)
                    // Navigation is posted to the main dispatcher, so it runs on the UI thread
                    // whatever thread calls this callback. The route is built from the number's
                    // value at that moment.
                    scope.launch(Dispatchers.Main) {
                       appState.navController.navigate(Screen.NumberOTPVerificationScreen.getRoute(uiState.mobileNumber.value))
                    }
                }, { error ->
                    appState.snackMessage.value = Pair(true, error)
                },
            )
        } else {
            uiState.error.value = R.string.mobile_error
        }
    }

    MainUi(viewModel,getOTP){(context as Activity).finish()}


}

@Composable
private fun MainUi(
    viewModel: AuthViewModel,
    sendOTP: () -> Unit,
    onBack: () -> Unit,
) {
    val uiState = viewModel.verifyMobileNumberUiState
    // remember keeps one FocusRequester across recompositions, so the modifier and requestFocus
    // use the same instance.
    val focusRequester = remember { FocusRequester() }
    CommonAnimationToolBar(tittle = "Verify Mobile Number",onBack = onBack) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .layoutId("contentRef")
                .background(color = MaterialTheme.colors.getColorBackground())
                .verticalScroll(rememberScrollState())
                .padding(horizontal = legacyGeneralPadding),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(id = R.string.mobile_no_check),
                modifier = Modifier
                    .padding(top = 30.dp),
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.h6,
            )
            EditBox(
                modifier = Modifier
                    .padding(top = 20.dp,bottom=0.dp)
                    .focusRequester(focusRequester)
                    .onGloballyPositioned {
                        // Asks for focus each time the field is positioned, so it is focused as
                        // soon as it first appears.
                        focusRequester.requestFocus()
                    },
                uiState.mobileNumber,
                "Mobile Number",
                type = remember { mutableStateOf(EditBox.TYPE.NUMBER) },
                keyboardType = KeyboardType.Phone,
                true,
                errorRes = uiState.error,
                imeAction = ImeAction.Done,
                onDone = sendOTP
            )
            // Calls the same sendOTP as the Done key, so both ways of sending run the same check.
            FilledButton(
                modifier = Modifier.padding(top = 20.dp,bottom=0.dp).fillMaxWidth(),
                text = stringResource(id = R.string.get_otp),
                onClick = { sendOTP() },
                textStyle = MaterialTheme.typography.h5
            )
        }
    }
}
