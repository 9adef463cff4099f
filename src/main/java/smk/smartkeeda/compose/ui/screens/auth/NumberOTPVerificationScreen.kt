/*
 * Runs the screen that confirms a mobile number with a four-digit OTP. All of its state lives in
 * the view model's numberOTPVerificationScreen holder, so values survive recomposition and are
 * shared with the view model's requests and timer. On first composition it fills in the mobile
 * number, user id and device id, and it calls StartTimmerNo. The resend and verify lambdas call
 * the view model and report each result through appState.snackMessage. MainUi places Content under
 * an animated toolbar, with the seconds counter overlaid at the top right.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.data.response.auth.userDetailsModel
import android.content.Context
import android.provider.Settings
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId
import java.util.Calendar
import java.util.concurrent.TimeUnit
import smk.smartkeeda.R
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding
import smk.smartkeeda.compose.util.OtpTextField
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.viewmodel.AuthViewModel

/**
 * Each field is its own MutableState, so a composable that reads one field's value recomposes only
 * when that field changes, and callers can hand a single field, such as status, to other code to
 * write.
 */
data class NumberOTPVerificationScreen(
    val userDetailsModel: MutableState<userDetailsModel> = mutableStateOf(userDetailsModel()),
    val milliSecondsLeft: MutableState<Long> = mutableStateOf(0),
    val enable: MutableState<Boolean> = mutableStateOf(false),
    val status: MutableState<Status> = mutableStateOf(Status()),
    val otpValue: MutableState<String> = mutableStateOf(""),
    val deviceId: MutableState<String> = mutableStateOf(""),
    val registration: MutableState<LoginModel> = mutableStateOf(LoginModel()),
    val mobileNumber: MutableState<String> = mutableStateOf(""),
    val userId: MutableState<Int> = mutableStateOf(0)
)

@Composable
fun NumberOTPVerificationScreen(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel,
    mobileNumber: String,
    navigateToMain: () -> Unit
) {
    val context = LocalContext.current
    val numberOTPVerificationScreen = viewModel.numberOTPVerificationScreen
    StatusLoadingDialog(status = numberOTPVerificationScreen.status)

    /**
     * A Unit key means this block runs once, when the screen enters composition, and not on
     * recomposition. An empty mobileNumber triggers navigateUp, but the block still goes on to set
     * userId and deviceId.
     */
    LaunchedEffect(key1 = Unit, block = {
        if (mobileNumber == "") {
            appState.navController.navigateUp()
        } else {
            numberOTPVerificationScreen.mobileNumber.value = mobileNumber
        }
        numberOTPVerificationScreen.userId.value = viewModel.getUserID(context)
        // Use the stored device id, falling back to ANDROID_ID and caching it
        if (numberOTPVerificationScreen.deviceId.value.isEmpty()) {
            // The cached DeviceId wins over ANDROID_ID, so every request keeps the same id once
            // one has been stored.
            numberOTPVerificationScreen.deviceId.value =
                SharedPref.getString(context, "DeviceId", "").toString()
            // ANDROID_ID is read, and then written back under DeviceId, only when nothing is
            // cached, so later visits take the cached branch.
            if (numberOTPVerificationScreen.deviceId.value == "") {
                numberOTPVerificationScreen.deviceId.value = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                SharedPref.setString(
                    context,
                    "DeviceId",
                    numberOTPVerificationScreen.deviceId.value
                )
            }
        }
    })

    /**
     * This is a separate effect, also keyed on Unit, so it too runs once per entry into
     * composition.
     */
    LaunchedEffect(key1 = Unit, block = {
        viewModel.StartTimmerNo()
    })

    /**
     * stringResource can only be called during composition, so these texts are resolved here for
     * the click lambdas below to use.
     */
    val strOtpShouldBeOfFourDigits = stringResource(id = R.string.otp_should_be_of_four_digits)
    val strVerified = stringResource(id = R.string.verified)
    val coroutineScope = rememberCoroutineScope()

    /**
     * On success this clears the typed OTP, calls StartTimmerNo again and shows the message held
     * in status, the same state object passed into the request.
     */
    val sendOtp = {
        viewModel.UpdateMobileNoOTP(
            status = numberOTPVerificationScreen.status,
            userId = numberOTPVerificationScreen.userId.value.toInt(),
            mobileNo = numberOTPVerificationScreen.mobileNumber.value,
            onSucces = {
                numberOTPVerificationScreen.otpValue.value = ""
                viewModel.StartTimmerNo()
                appState.snackMessage.value = Pair(true, numberOTPVerificationScreen.status.value.message)
            },
            onError = {
                appState.snackMessage.value = Pair(true, it)
            }
        )
    }

    /**
     * The trimmed OTP must be exactly four characters long. For example, "123" shows the
     * four-digit message and sends nothing. On success the verified flag and the number are saved
     * to SharedPref, the timer is stopped, and only then does navigateToMain run.
     */
    val verify = {
        if (numberOTPVerificationScreen.otpValue.value.trim().length == 4) {
            viewModel.updateMobileNo(
                userId = numberOTPVerificationScreen.userId.value.toInt(),
                mobileNo = numberOTPVerificationScreen.mobileNumber.value,
                otp = numberOTPVerificationScreen.otpValue.value,
                onSucces = {
                    SharedPref.setBoolean(context, "isMobileVerify", true)
                    SharedPref.setString(
                        context,
                        "Mobile",
                        numberOTPVerificationScreen.mobileNumber.value
                    )
                    viewModel.timer.stopTimer()
                    appState.snackMessage.value = Pair(true, strVerified)
                    navigateToMain()
                },
                onError = {
                    appState.snackMessage.value = Pair(true, it)
                }
            )
        } else {
            appState.snackMessage.value = Pair(true, strOtpShouldBeOfFourDigits)
        }
    }

    /**
     * Actions are passed down as lambdas, so MainUi and Content never start requests themselves.
     */
    MainUi(
        model = viewModel,
        sendOtp = sendOtp,
        verify = verify,
        onBack = {
            appState.navController.navigateUp()
        }
    )
}

// A stored referral is only kept for three days after it was saved
private fun getReferralByIda(context: Context) : String? {
    // An empty referBy skips the age check and is returned unchanged.
    val ref: String = SharedPref.getString(context, "referBy", "").toString()
    if (ref.isNotEmpty()) {
        // atTime is read as the epoch milliseconds at which the referral was saved.
        val newTime = SharedPref.getLong(context, "atTime")
        val currentDate =
            Calendar.getInstance()
        // The current time is captured before the calendar is moved to the saved time, because the
        // same Calendar is reused for the expiry.
        val currentTimeMillis = currentDate.timeInMillis

        currentDate.timeInMillis = newTime
        currentDate.add(Calendar.DAY_OF_MONTH, 3)
        // The comparison is strict, so a referral exactly three days old is still returned. For
        // example, if it was saved on day 1 at noon, then at 13:00 on day 4 the result is "".
        return if (currentTimeMillis > currentDate.timeInMillis) {
            ""
        } else {
            ref
        }

    }
    return ref
}


@Composable
private fun MainUi(
    model: AuthViewModel,
    sendOtp: () -> Unit,
    verify: () -> Unit,
    onBack: () -> Unit
) {
    val otpState = model.numberOTPVerificationScreen

    // Box lets the timer Row draw on top of the toolbar at TopEnd.
    Box(modifier = Modifier.fillMaxSize()) {
        CommonAnimationToolBar(
            modifier = Modifier.fillMaxSize(),
            tittle = stringResource(id = R.string.verification),
            onBack = onBack
        ) {
            Content(model, sendOtp, verify)
        }
        Row(
            modifier = Modifier
                .padding(20.dp)
                .align(Alignment.TopEnd),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Icon(
                modifier = Modifier
                    .padding(end = 5.dp)
                    .size(20.dp),
                painter = painterResource(id = R.drawable.ic_time),
                tint = Color.Unspecified,
                contentDescription = null
            )
            TextTimerView(state = otpState.milliSecondsLeft)
        }
    }
}

@Composable
private fun TextTimerView(state: MutableState<Long>) {
    // Keying remember on state.value rebuilds the text only when the milliseconds change.
    // toSeconds truncates, so 45,900 ms gives "45", 5,000 gives "05" and 120,000 gives "120",
    // because %02d only sets a minimum width of two.
    val formattedTime by remember(key1 = state.value) {
        mutableStateOf(String.format("%02d", TimeUnit.MILLISECONDS.toSeconds(state.value)))
    }
    Text(
        text = stringResource(id = R.string.counter_text, formattedTime),
        color = MaterialTheme.colors.onBackground,
        style = MaterialTheme.typography.h5
    )
}

@Composable
private fun Content(model: AuthViewModel, sendOtp: () -> Unit, verify: () -> Unit) {
    val otpState = model.numberOTPVerificationScreen
    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .padding(horizontal = legacyGeneralPadding, vertical = 0.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = R.string.otp_message_mobile),
            modifier = Modifier.padding(top = 50.dp),
            style = MaterialTheme.typography.body2.copy(fontSize = 16.sp)
        )

        // Only the first lambda argument is stored. otpValue is what verify checks and sends.
        OtpTextField(
            Modifier.padding(vertical = 52.dp), otpText = otpState.otpValue.value, onOtpTextChange = { k, v ->
                otpState.otpValue.value = k
            })



        FilledButton(
            modifier = Modifier.fillMaxWidth(),
            stringResource(id = R.string.verify),
            textStyle = MaterialTheme.typography.h5,
            onClick = verify
        )

        Row(
            Modifier.padding(vertical = 34.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {


            Text(
                text = stringResource(id = R.string.did_not_get_otp),
                style = MaterialTheme.typography.h6.copy(fontSize = 16.sp),
            )
            // The resend link passes enable.value as the first argument of clickableSingle, and
            // its click runs sendOtp from the parent.
            Text(
                modifier = Modifier
                    .clickableSingle(
                        otpState.enable.value,
                        null,
                        null,
                        true,
                        onClick = {

                            sendOtp()

                        })
                    .padding(8.dp),
                style = MaterialTheme.typography.button.copy(),
                text = " "+stringResource(id = R.string.resend),
                color = MaterialTheme.colors.primary
            )

        }

    }

}
