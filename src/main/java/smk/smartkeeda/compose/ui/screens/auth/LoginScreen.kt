/*
 * Renders the login screen and runs its two sign-in paths, email/password and Google, both through
 * AuthViewModel. LoginScreen reacts to the shared status held in loginScreenUi and passes plain
 * lambdas down to MainUi. MainUi places the Content form under an animated toolbar and pins a
 * support link and a terms footer to the bottom. A Google result comes back through the
 * activity-result launcher into handleSignInResult, which reads a still-valid referrer from
 * getReferralById and then calls thirdPartyLogin. When status becomes SUCCESS, the returned
 * LoginModel is written to SharedPref and the user goes either to main or to mobile verification.
 */
package smk.smartkeeda.compose.ui.screens.auth

import androidx.compose.material3.ExperimentalMaterial3Api
import android.app.Activity
import android.content.Context
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.LocalActivity
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withLink
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.layoutId
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Task
import com.valrobex.material3ui.BottomSheetLayout
import java.util.Calendar
import kotlinx.coroutines.launch
import smk.smartkeeda.R
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.ui.component.AppendAnnotatedString
import smk.smartkeeda.compose.ui.component.AppendClickableAnnotatedString
import smk.smartkeeda.compose.ui.component.EditBox
import smk.smartkeeda.compose.ui.component.FilledButton
import smk.smartkeeda.compose.ui.component.SupportSheet
import smk.smartkeeda.compose.ui.component.StatusLoadingDialog
import smk.smartkeeda.compose.ui.navigation.Screen
import smk.smartkeeda.compose.ui.screens.home.CommonAnimationToolBar
import smk.smartkeeda.compose.ui.state.SmartKeedaAppState
import smk.smartkeeda.compose.util.Progress
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.Utils
import smk.smartkeeda.compose.util.toast
import smk.smartkeeda.compose.util.clickableSingle
import smk.smartkeeda.compose.util.hideKeyboard
import smk.smartkeeda.compose.viewmodel.AuthViewModel
import smk.smartkeeda.ui.theme.colorBackground
import smk.smartkeeda.ui.theme.colorLightTextSecondary
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.smartkeeda.ui.theme.clickableBlue
import smk.smartkeeda.ui.theme.generalPadding
import smk.smartkeeda.ui.theme.halfGeneralPadding
import smk.smartkeeda.ui.theme.newSecondaryTextColor
import smk.smartkeeda.ui.util.UnifiedAnalyticHelper
import smk.smartkeeda.compose.ui.theme.legacyGeneralPadding

/**
 * Holds every side effect of the screen: setting up the device id, reacting to login status, and
 * validating input before viewModel.Login is called. The composables below it only receive
 * callbacks and the view model's state holders.
 */
@Composable
fun LoginScreen(
    appState: SmartKeedaAppState,
    viewModel: AuthViewModel,
    navigateToMain: () -> Unit
) {
    val loginScreenUi = viewModel.loginScreenUi
    val context = LocalContext.current

    // setup google and sign out google
    loginScreenUi.googleSignInClient = viewModel.setupGoogleLogin(context)
    loginScreenUi.googleSignInClient?.signOut()
    // Google Launcher for Login
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
        // The task is passed on as it is. A failed or cancelled sign-in surfaces as an
        // ApiException inside handleSignInResult, not in this callback.
        handleSignInResult(task, viewModel, context)
    }

    // With enabled = false this handler is inactive, so a system back press is not routed to
    // finish() here.
    BackHandler(enabled = false) {
        (context as Activity).finish()
    }

    // Keyed on Unit, so it runs once when the screen enters composition. It is skipped when the
    // state already holds a device id. Otherwise the cached SharedPref value wins, and ANDROID_ID
    // is read only when nothing is cached.
    LaunchedEffect(key1 = Unit, block = {
        if (loginScreenUi.deviceId.value.isEmpty()) {
            loginScreenUi.deviceId.value = SharedPref.getString(context, "DeviceId", "").toString()
            if (loginScreenUi.deviceId.value == "") {
                // Fallback for a first run, or for when the cached value is an empty string.
                loginScreenUi.deviceId.value = Settings.Secure.getString(
                    context.contentResolver,
                    Settings.Secure.ANDROID_ID
                )
                // Persisting the value means later launches reuse the same id instead of reading
                // Settings again.
                SharedPref.setString(context, "DeviceId", loginScreenUi.deviceId.value)
            }
        }
    })

    // Keyed on the progress value, so the block re-runs only when progress changes. Two SUCCESS
    // results in a row do not navigate twice unless progress moves to another value between them.
    LaunchedEffect(key1 = loginScreenUi.status.value.progress, block = {
        if (loginScreenUi.status.value.progress == Progress.ERROR) {
            logout()
            // The toast text is the message carried by the same status object that reported the
            // error.
            context.toast(loginScreenUi.status.value.message)
        } else if (loginScreenUi.status.value.progress == Progress.SUCCESS) {
            (loginScreenUi.loginValue.value as LoginModel).run {
                SharedPref.setString(context, "UserId" ,userId)
                SharedPref.setString(context, "Name" ,name)
                SharedPref.setString(context, "Email" ,email)
                SharedPref.setString(context, "Mobile" ,mobile)
                SharedPref.setString(context, "ProfileImage" ,profileImage)
                SharedPref.setBoolean(context, "isMobileVerify" ,isMobileVerify)
                SharedPref.setString(context, "myReferralCode" ,referralCode)
                SharedPref.setString(context, "ReferralURL" ,referralURL)
                // The match ignores case and accepts a substring, so "SIGNUP" or "googleSignUp"
                // both log the signup event. A viaType without that word skips the event but still
                // navigates.
                if (viaType.contains("signUp" , true)) {
                    UnifiedAnalyticHelper.signupEvent(context , "Google")
                }
                // isMobileVerify picks the destination: true calls navigateToMain, and false opens
                // the VerifyMobileNumber route.
                if (isMobileVerify) {
                    navigateToMain()
                } else {
                    appState.navController.navigate(Screen.VerifyMobileNumber.route)
                }
            }

        }
    })
    // The dialog observes the same status state that drives the effect above, so it shows while a
    // login request is in progress.
    StatusLoadingDialog(status = loginScreenUi.status, textId = R.string.please_wait)

    MainUi(
        viewModel = viewModel,
        onRegister = {
            appState.navController.navigate(Screen.Register.route)
        },
        onForgot = {
            appState.navController.navigate(Screen.ForgotPassword.route)
        },
        onGoogle = {
            loginScreenUi.googleSignInClient?.let {
                // If no client was created, the tap does nothing.
                launcher.launch(it.signInIntent)
            }
        },
        onLogin = {
            if (Utils.isValidEmail(loginScreenUi.emailId.value)) {
                loginScreenUi.emailIdError.value = 0
                if (loginScreenUi.password.value.isNotEmpty()) {
                    loginScreenUi.passwordError.value = 0
                    // The device id sent here is whatever the first LaunchedEffect stored in the
                    // state.
                    viewModel.Login(
                        loginScreenUi.emailId.value,
                        loginScreenUi.password.value,
                        loginScreenUi.deviceId.value
                    )
                } else {
                    loginScreenUi.passwordError.value = R.string.enter_the_password
                }
            } else {
                loginScreenUi.emailIdError.value = R.string.enter_valid_email
            }
        },
        onBack = {
            (context as Activity).finish()
        },
        onPrivacyPolicy = {
            appState.navController.navigate(Screen.PrivacyPolicy.route)
        },
        onTermsOfUse = {
            appState.navController.navigate(Screen.TermsOfUse.route)
        }
    )
}

/**
 * The Box stacks two layers. The toolbar with the form fills the screen, and the footer column is
 * drawn after it, so it sits on top at the bottom edge.
 */
@Composable
private fun MainUi(
    viewModel: AuthViewModel,
    onRegister: () -> Unit,
    onForgot: () -> Unit,
    onGoogle: () -> Unit,
    onLogin: () -> Unit,
    onBack: () -> Unit,
    onPrivacyPolicy: () -> Unit,
    onTermsOfUse: () -> Unit
) {
    Box(modifier = Modifier.fillMaxSize()) {

        CommonAnimationToolBar(modifier = Modifier.fillMaxSize(), tittle = "Login" , onBack = onBack) {
            Content(
                viewModel = viewModel,
                onRegister = onRegister,
                onForgot = onForgot,
                onGoogle = onGoogle,
                onLogin = onLogin,
            )
        }

        // The column is aligned to the bottom, not placed in the scrolling content, so it overlays
        // the form area.
        Column(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = halfGeneralPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(20.dp)
        ) {
            HavingTroubleLayout(modifier = Modifier.padding(bottom = generalPadding))
            TermAndCondition(onPrivacyPolicy = onPrivacyPolicy, onTermsOfUse = onTermsOfUse)
        }
    }
}

/**
 * The sheet's open flag is local remembered state, so it resets whenever this composable leaves
 * the composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun HavingTroubleLayout(modifier: Modifier = Modifier) {
    val isSupportsSheetOpen = remember { mutableStateOf(false) }
    val coroutineScope = rememberCoroutineScope()

    BottomSheetLayout(
        openBottomSheet = isSupportsSheetOpen,
        containerColor = MaterialTheme.colors.colorBackground,
        content = {
            SupportSheet(showMail = false, showChat = true) {
                coroutineScope.launch {
                    isSupportsSheetOpen.value = false
                }
                coroutineScope.launch {
                    it()
                }
            }
        })

    val annotatedString = buildAnnotatedString {
        append(stringResource(R.string.Experiencing_login_issues))
        append(" ")
        // Only the appended "get in touch" span carries the link, so a tap on the leading text
        // does not open the sheet.
        withLink(
            link = LinkAnnotation.Clickable(
                tag = "ClickTag",
                styles = TextLinkStyles(SpanStyle(color = colorThemeRed)),
                linkInteractionListener = {
                    isSupportsSheetOpen.value = true
                }
            )
        ) {
            append(stringResource(R.string.get_in_touch))
        }
    }
    Text(
        text = annotatedString,
        modifier = modifier,
        color = MaterialTheme.colors.newSecondaryTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}

/**
 * Builds one centered sentence in which the terms and privacy parts are separately clickable
 * spans, each calling its own navigation callback.
 */
@Composable
private fun TermAndCondition(
    onPrivacyPolicy: () -> Unit,
    onTermsOfUse: () -> Unit
) {
    val annotatedString = buildAnnotatedString {
        AppendAnnotatedString(
            annotation = stringResource(R.string.by_continuing_you_agree),
            fontSize = 14.sp,
            color = MaterialTheme.colors.newSecondaryTextColor
        )
        // Plain separator between the lead-in text and the first clickable span.
        append(" ")
        AppendClickableAnnotatedString(
            annotation = stringResource(R.string.tnc_message_second),
            fontSize = 14.sp,
            color = clickableBlue,
            onClick = onTermsOfUse
        )
        // A fixed literal, not a string resource, joins the two links.
        AppendAnnotatedString(
            annotation = " and ",
            fontSize = 14.sp,
            color = MaterialTheme.colors.newSecondaryTextColor
        )
        AppendClickableAnnotatedString(
            annotation = stringResource(R.string.privacy_policy),
            fontSize = 14.sp,
            color = clickableBlue,
            onClick = onPrivacyPolicy
        )
    }

    Text(
        text = annotatedString,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = generalPadding),
        color = MaterialTheme.colors.newSecondaryTextColor,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.body1
    )
}

/**
 * The email and password fields are bound to the state holders in loginScreenUi. Whatever the user
 * types is therefore what onLogin reads in LoginScreen, and the error ids set there show up under
 * the matching fields.
 */
@Composable
private fun Content(
    viewModel: AuthViewModel,
    onRegister: () -> Unit,
    onForgot: () -> Unit,
    onGoogle: () -> Unit,
    onLogin: () -> Unit
) {
    val loginScreenUi = viewModel.loginScreenUi

    Column(
        modifier = Modifier
            .layoutId("contentRef")
            .padding(horizontal = legacyGeneralPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // errorRes is the same state that onLogin writes, so validation results appear without
        // extra wiring.
        EditBox(
            label = "Email",
            text = loginScreenUi.emailId,
            type = remember { mutableStateOf(EditBox.TYPE.EMAIL) },
            errorRes = loginScreenUi.emailIdError,
            keyboardType = KeyboardType.Email,
            imeAction = ImeAction.Next,
            modifier = Modifier.padding(top = 50.dp)
        )

        // Pressing Done on the keyboard calls the same onLogin as the button, so both entry points
        // validate the same way.
        EditBox(
            label = "Password",
            text = loginScreenUi.password,
            type = remember { mutableStateOf(EditBox.TYPE.PASSWORD) },
            errorRes = loginScreenUi.passwordError,
            keyboardType = KeyboardType.Password,
            imeAction = ImeAction.Done,
            onDone = {
                onLogin()
            },
            modifier = Modifier.padding(top = 20.dp)
        )

        Text(
            text = stringResource(R.string.forgot_password),
            modifier = Modifier
                .padding(vertical = 20.dp)
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.CenterEnd)
                .clickableSingle(onClick = onForgot),
            style = MaterialTheme.typography.h5.copy(fontSize = 16.sp)
        )

        // LocalActivity.current must be an Activity for this cast. A null there would throw while
        // composing.
        FilledButton(
            text = stringResource(R.string.login),
            modifier = Modifier
                .hideKeyboard(LocalActivity.current as Activity)
                .fillMaxWidth()
        ) {
            onLogin()
        }

        Text(
            text = stringResource(R.string.or),
            modifier = Modifier
                .padding(top = 20.dp, bottom = 0.dp)
                .fillMaxWidth()
                .wrapContentSize(align = Alignment.Center),
            color = MaterialTheme.colors.colorLightTextSecondary,
            style = MaterialTheme.typography.h4.copy(fontSize = 16.sp)
        )
        // The modifier order sets the sizes. Outer padding comes first, then the clickable area,
        // then size(46.dp), then the inner 4.dp padding. The touch target is therefore 46dp square
        // and the icon is drawn in the remaining 38dp.
        Image(
            painter = painterResource(R.drawable.ic_google),
            contentDescription = null,
            modifier = Modifier
                .padding(legacyGeneralPadding * 2)
                .clickableSingle(onClick = onGoogle)
                .size(46.dp)
                .padding(4.dp)
        )

        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.not_a_member),
                style = MaterialTheme.typography.h6
            )

            // The leading space is added in code so the two Text items read as one phrase.
            Text(
                text = " " + stringResource(R.string.register),
                modifier = Modifier
                    .clickableSingle(onClick = onRegister)
                    .padding(8.dp),
                color = MaterialTheme.colors.primary,
                style = MaterialTheme.typography.button
            )
        }
    }
}

/**
 * getResult(ApiException::class.java) rethrows only ApiException for the catch below. A successful
 * task goes on to thirdPartyLogin with the stored device id.
 */
private fun handleSignInResult(task: Task<GoogleSignInAccount>, viewModel: AuthViewModel , context: Context) {
    val loginScreenUi = viewModel.loginScreenUi
    try {
        val account = task.getResult(ApiException::class.java)
        account?.let {
            // Splitting on spaces keeps the first word as the name. A display name "First Last"
            // gives "First", and a missing display name becomes an empty string, so getName[0] is
            // "".
            val getName = it.displayName.orEmpty().split(" ")
            val type = "Google"
            val refferalId = getReferralById(context)
            viewModel.thirdPartyLogin(
                it.email!!,
                getName[0],
                type,
                loginScreenUi.deviceId.value,
                refferalId
            )
        }
    } catch (e: ApiException) {
        // Known status constants get fixed messages. Any other code falls into the else branch,
        // which puts the numeric code in the text.
        val errorMessage = when (e.statusCode) {
            GoogleSignInStatusCodes.SIGN_IN_CANCELLED -> "Sign-in cancelled"

            GoogleSignInStatusCodes.NETWORK_ERROR -> "Network error. Please check your connection"

            GoogleSignInStatusCodes.INTERNAL_ERROR -> "Internal error. Please try again"

            GoogleSignInStatusCodes.SIGN_IN_REQUIRED -> "Please sign in again"

            12500 -> "Google Play services is not available"

            10 -> "Configuration error. 10"

            else -> "Sign-in failed (${e.statusCode}). Please try again"
        }
        context.toast(errorMessage)
    }
}

/**
 * Returns the referrer saved under "referBy" only while it is no older than three days after the
 * time saved under "atTime". An empty or expired value yields an empty string.
 */
fun getReferralById(context: Context): String {

    var referrerId = SharedPref.getString(context, "referBy", "").toString()
    if (referrerId.isNotEmpty()) {
        val isSavedTime = SharedPref.getLong(context, "atTime")
        val currentTime = Calendar.getInstance().timeInMillis
        val atTime = Calendar.getInstance()
        atTime.timeInMillis = isSavedTime
        // Calendar.add carries over into the next month or year, so the three-day window stays
        // correct at month ends.
        atTime.add(Calendar.DAY_OF_MONTH, 3)
        // The comparison is strict. A check at exactly three days still returns the referrer, and
        // one millisecond later it returns an empty string.
        if (currentTime > atTime.timeInMillis) {
            referrerId = ""
        }
    }
    return referrerId
}

fun logout() {}
