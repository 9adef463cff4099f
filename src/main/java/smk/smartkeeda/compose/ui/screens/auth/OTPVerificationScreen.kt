/*
 * Drives the email code step of both sign-up and password recovery. The public composable resolves
 * a device id and copies the passed user details into the view model's shared
 * otpVerificationScreenUIState. It then builds the resend, verify and back callbacks, which MainUi
 * hands down to the layout. Every composable here reads and writes that one state object, so the
 * typed code, countdown, resend flag and request status stay together. The args type picks which
 * view model calls run, and a successful verify either saves profile data or passes the args on to
 * the reset-password route.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.material3.ExperimentalMaterial3Api
import android.provider.Settings
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId
import com.valrobex.material3ui.BottomSheetLayout
import com.valrobex.material3ui.SheetValue
import java.util.Calendar
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.auth.userDetailsModel
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.component.SupportSheet
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.OtpTextField
import smk.smartkeeda.compose.util.OtpType
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.viewmodel.AuthViewModel
import smk.smartkeeda.ui.theme.getColorBackground
import smk.smartkeeda.ui.theme.getColorThemeRed
import smk.smartkeeda.ui.theme.getLegacyColorElevation
import smk.smartkeeda.ui.theme.getNewSecondaryTextColor
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper
import android.content.Context

/**
 * Entry composable for the screen: it prepares the shared state and the device id, then defines
 * resendOTP, verifyOTP and onBack as plain lambdas over that state and passes them to MainUi.
 */
@Composable
fun OTPVerificationScreen(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel,
    userDetailsModel: userDetailsModel,
    navigateToMain: () -> Unit
) {

    val context = LocalContext.current
    val otpVerificationScreenUIState = viewModel.otpVerificationScreenUIState

    // Keyed on Unit, so it runs once when the screen enters composition, and only when the state
    // holds no device id yet.
    LaunchedEffect(Unit) {
        if (otpVerificationScreenUIState.deviceId.value.isEmpty()) {
            // The id saved under "DeviceId" is tried first, so later runs send the same value.
            otpVerificationScreenUIState.deviceId.value = SharedPref.getString(context, "DeviceId", "").toString()
            // Only when nothing was saved does it fall back to ANDROID_ID, and that value is
            // written back so the next lookup finds it in preferences.
            if (otpVerificationScreenUIState.deviceId.value == "") {
                otpVerificationScreenUIState.deviceId.value = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                SharedPref.setString(context, "DeviceId", otpVerificationScreenUIState.deviceId.value)
            }
        }
    }

    // Assigned on each composition, so the callbacks below read the details most recently passed
    // by the caller.
    otpVerificationScreenUIState.args.value = userDetailsModel

    val scope = rememberCoroutineScope()
    // Starts the view model's countdown, whose remaining milliseconds feed milliSecondsLeft shown
    // in the top-end corner.
    viewModel.StartTimmer()

    // Strings are resolved here in composition because stringResource cannot be called inside the
    // plain lambdas below.
    val otpShouldBeOf4Digits = stringResource(id = R.string.otp_should_be_of_four_digits)
    val verified = stringResource(id = R.string.verified)

    // Shows progress and result for whichever request is currently writing into the shared status
    // state.
    StatusLoadingDialog(otpVerificationScreenUIState.status)

    /**
     * This method is for receiving OTP to verify at email
     */
    val resendOTP: () -> Unit = {
        when (otpVerificationScreenUIState.args.value.type) {
            // Both branches pass the same status state. On success the typed code is cleared and
            // the countdown restarted, and in either outcome the snack shows the message the
            // request left in status.
            OtpType.REGISTRATION -> {
                viewModel.sendSignUpOTP(
                    otpVerificationScreenUIState.args.value.email,
                    otpVerificationScreenUIState.status,
                    {
                        otpVerificationScreenUIState.otpValue.value = ""
                        viewModel.StartTimmer()
                        appState.snackMessage.value =
                            Pair(true, otpVerificationScreenUIState.status.value.message)
                    },
                    {
                        appState.snackMessage.value =
                            Pair(true, otpVerificationScreenUIState.status.value.message)
                    }
                )
            }
            OtpType.FORGETPASSWORD -> {
                viewModel.forgotPasswordOTP(
                    otpVerificationScreenUIState.args.value.email,
                    otpVerificationScreenUIState.status,
                    {
                        otpVerificationScreenUIState.otpValue.value = ""
                        viewModel.StartTimmer()
                        appState.snackMessage.value =
                            Pair(true, otpVerificationScreenUIState.status.value.message)
                    },
                    {
                        appState.snackMessage.value =
                            Pair(true, otpVerificationScreenUIState.status.value.message)
                    }
                )
            }
        }
    }

    /**
     * This method is for verifing entered OTP
     */
    val verifyOTP: () -> Unit = {
        if (otpVerificationScreenUIState.otpValue.value.trim().length == 4) {
            // Reached only with exactly four characters after trimming: " 1234 " passes but "123"
            // falls to the snack at the end, and the untrimmed value is what gets sent.
            if (otpVerificationScreenUIState.args.value.type == OtpType.REGISTRATION) {
                // Registration sends the stored sign-up details with the typed code, the referral
                // code from getReferralByIda and the resolved device id.
                viewModel.registration(
                    otpVerificationScreenUIState.args.value.email,
                    otpVerificationScreenUIState.args.value.name,
                    otpVerificationScreenUIState.args.value.mobile,
                    otpVerificationScreenUIState.args.value.password,
                    otpVerificationScreenUIState.otpValue.value,
                    getReferralByIda(context),
                    otpVerificationScreenUIState.deviceId.value,
                    {
                        // On success the countdown stops, and the returned profile fields are
                        // saved under fixed preference keys before the move to mobile
                        // verification.
                        viewModel.timer.stopTimer()
                        appState.snackMessage.value = Pair(true, verified)

                        SharedPref.setString(context, "UserId", it.userId)
                        SharedPref.setString(context, "Name", it.name)
                        SharedPref.setString(context, "Email", it.email)
                        SharedPref.setString(context, "Mobile", it.mobile)
                        SharedPref.setString(context, "ProfileImage", it.profileImage)
                        SharedPref.setBoolean(context, "isMobileVerify", it.isMobileVerify)
                        SharedPref.setString(context, "myReferralCode", it.referralCode)
                        SharedPref.setString(context, "ReferralURL", it.referralURL)

                        // Navigation is posted to Dispatchers.Main, so it runs on the UI thread
                        // whatever thread delivered the callback.
                        scope.launch(Dispatchers.Main) {
                            appState.navController.navigate(Screen.VerifyMobileNumber.route)
                        }

                        // Records an email sign-up with the analytics helper after the navigation
                        // has been queued.
                        UnifiedAnalyticHelper.signupEvent(context, "Email")
                    },
                    {
                        // The failure callback's text is shown as it stands.
                        appState.snackMessage.value = Pair(true, it)
                    }
                )
            } else {
                // Any type other than REGISTRATION takes this path, so FORGETPASSWORD checks the
                // code through verifyForgotPasswordOTP.
                viewModel.verifyForgotPasswordOTP(
                    otpVerificationScreenUIState.args.value.email,
                    otpVerificationScreenUIState.otpValue.value.toString(),
                    {
                        appState.snackMessage.value = Pair(true, verified)

                        viewModel.timer.stopTimer()

                        scope.launch(Dispatchers.Main) {
                            // The same args object goes to getRoute, so the reset screen is built
                            // from these user details.
                            appState.navController.navigate(
                                Screen.ResetPassword.getRoute(otpVerificationScreenUIState.args.value)
                            )
                        }
                    },
                    {
                        appState.snackMessage.value = Pair(true, it)
                    }
                )
            }
        } else appState.snackMessage.value = Pair(true, otpShouldBeOf4Digits)
    }

    // Leaves the screen by moving up one step in the back stack through navigateUp.
    val onBack: () -> Unit = {
        appState.navController.navigateUp()
    }

    MainUi(viewModel, resendOTP, verifyOTP, onBack)
}

// A stored referral code is only used within three days of being saved.
private fun getReferralByIda(context: Context): String {
    // An empty referBy skips the age check and is returned as it stands.
    val referBy = SharedPref.getString(context, "referBy", "").toString()
    if (referBy.isNotEmpty()) {
        // atTime is handled as epoch milliseconds, because it is loaded straight into the
        // Calendar's timeInMillis.
        val atTime = SharedPref.getLong(context, "atTime")
        val calendar = Calendar.getInstance()
        val timeNow = calendar.timeInMillis
        calendar.timeInMillis = atTime
        // Expiry is the saved time plus three calendar days. With a save at time T, a call at
        // exactly T plus three days still returns the code, because the comparison is strict,
        // while one millisecond later it returns the empty string.
        calendar.add(Calendar.DATE, 3)
        if (timeNow > calendar.timeInMillis) {
            return ""
        }
    }
    return referBy
}

/**
 * Stacks the toolbar-wrapped content and a timer row in one Box; the Row is drawn after the
 * toolbar, so it sits above it at the top-end corner.
 */
@Composable
private fun MainUi(
    viewModel: AuthViewModel,
    sentOtp: () -> Unit,
    verify: () -> Unit,
    onBack: () -> Unit,
) {

    val otpVerificationScreenUIState = viewModel.otpVerificationScreenUIState

    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {

        CommonAnimationToolBar(modifier = Modifier.fillMaxSize(), tittle = stringResource(id = R.string.verification), onBack = onBack) {
            Content(viewModel, sentOtp, verify)
        }

        Row(
            modifier = Modifier.padding(20.dp)
                .align(Alignment.TopEnd),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_time),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(20.dp),
                tint = Color.Unspecified
            )

            // The MutableState itself is passed, so TextTimerView reads its value and follows each
            // change.
            TextTimerView(otpVerificationScreenUIState.milliSecondsLeft)
        }
    }
}

@Composable
private fun TextTimerView(state: MutableState<Long>) {
    // Keyed on the current milliseconds, so the text is rebuilt whenever the timer changes.
    // toSeconds truncates, so 9,999 ms shows "09", and %02d pads single digits while 100 seconds
    // or more print in full.
    val time = remember(state.value) {
        mutableStateOf(
            String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(state.value))
        )
    }

    // The padded seconds are inserted into the counter_text format string.
    val time_left = stringResource(id = R.string.counter_text, time.value)

    Text(
        text = time_left,
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h5
    )
}

/**
 * Stacks the instructions, spam hint, code field, verify button and trouble text in one column;
 * the code field writes into otpValue, which is what verifyOTP reads.
 */
@Composable
private fun Content(
    viewModel: AuthViewModel,
    sentOtp: () -> Unit,
    verify: () -> Unit,
) {
    val otpVerificationScreenUIState = viewModel.otpVerificationScreenUIState
    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .padding(legacyGeneralPadding, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        val otpMessage = stringResource(id = R.string.otp_message)

        Text(
            text = otpMessage,
            modifier = Modifier.padding(top = 50.dp),
            style = MaterialTheme.typography.body2.copy(fontSize = 16.sp)
        )

        Row(
            modifier = Modifier
                .padding(top = 24.dp)
                .fillMaxWidth()
                .background(
                    color = getLegacyColorElevation(MaterialTheme.colors),
                    shape = RoundedCornerShape(24)
                )
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {

            Icon(
                painter = painterResource(id = R.drawable.ic_info),
                contentDescription = null,
                modifier = Modifier
                    .padding(end = 16.dp)
                    .size(20.dp),
                tint = Color.Gray
            )

            val checkSpamMessage = stringResource(id = R.string.check_spam_message)

            Text(
                text = checkSpamMessage,
                color = MaterialTheme.colors.onBackground,
                style = MaterialTheme.typography.body2
            )
        }

        // The callback's second argument is ignored; every change is copied into otpValue with no
        // length check, which is left to verifyOTP.
        OtpTextField(modifier = Modifier.padding(vertical = 52.dp),otpText = otpVerificationScreenUIState.otpValue.value, onOtpTextChange = { value, _ ->
            otpVerificationScreenUIState.otpValue.value = value
        })

        val verifyText = stringResource(id = R.string.verify)

        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            text = verifyText,
            textStyle = MaterialTheme.typography.h5,
            onClick = { verify() }
        )

        HavingTroubleLayout(modifier = Modifier.padding(vertical = 50.dp)) {
            // Resend runs only while the view model's enable flag is true; otherwise tapping the
            // link does nothing.
            if (otpVerificationScreenUIState.enable.value) {
                sentOtp()
            }
        }
    }
}

/**
 * Builds the centred "resend or contact support" sentence and owns the support bottom sheet, whose
 * visibility is the local supportState.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HavingTroubleLayout(modifier: Modifier = Modifier, onResend: () -> Unit) {
    val supportState = remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // confirmValueChange returns false only for SheetValue.Hidden, and the support action below
    // closes the sheet by clearing supportState.
    BottomSheetLayout(
        openBottomSheet = supportState,
        confirmValueChange = { it != SheetValue.Hidden },
        containerColor = getColorBackground(MaterialTheme.colors)
    ) {
        SupportSheet(
            showMail = false,
            showChat = true
        ) { action ->
            scope.launch {
                supportState.value = false
            }
            scope.launch {
                // The action waits 100 ms, so it starts after the close request rather than
                // alongside it.
                delay(100)
                action()
            }
        }
    }
    val theme = getColorThemeRed()
    // Two separate link styles with identical content, both using the theme red.
    val resendTextLink = TextLinkStyles(style = SpanStyle(theme))
    val supportTextLink = TextLinkStyles(style = SpanStyle(theme))
    val havingTroubleText = buildAnnotatedString {
        append(stringResource(id = R.string.otp_not_received_tap_to))
        append(" ")
        // Clickable annotations call lambdas instead of opening URLs; tapping "resend" calls
        // onResend, which Content guards with the enable flag.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "resendTag",
                styles = resendTextLink,
                linkInteractionListener = {
                    onResend()
                }
            )
        ) {
            val resend = stringResource(id = R.string.resend)
            // Lowercased so the word reads correctly in the middle of the sentence.
            append(resend.lowercase())
        }
        // The joining " or " and the final "." are fixed text, not string resources.
        append(" or ")
        // The support link only sets supportState to true, which opens the bottom sheet declared
        // above.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "supportTag",
                styles = supportTextLink,
                linkInteractionListener = {
                    supportState.value = true
                }
            )
        ) {
            append(stringResource(id = R.string.contact_support))
        }
        append(".")
    }
    Text(
        text = havingTroubleText,
        modifier = modifier,
        color = getNewSecondaryTextColor(MaterialTheme.colors),
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h5
    )
}
