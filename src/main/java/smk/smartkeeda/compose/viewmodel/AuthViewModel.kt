/*
 * Drives the sign-in, sign-up, password-reset and mobile-verification screens. Each public action
 * hands a repository request to the inherited call helper, together with a Status holder and
 * usually a progress dialog. Results come back through the caller's lambdas or through the screen
 * state objects held here. Login, third-party login and registration share one success path: save
 * the user's fields to preferences, then tag Crashlytics with the email. The screen state objects
 * are created lazily and last as long as the ViewModel, and a single EventTimer serves both OTP
 * resend countdowns.
 */
package smk.smartkeeda.compose.viewmodel

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject
import kotlinx.coroutines.launch
import smk.smartkeeda.compose.data.network.resources.Status
import smk.smartkeeda.compose.data.repositories.AuthRepository
import smk.smartkeeda.compose.data.response.auth.LoginModel
import smk.smartkeeda.compose.ui.screens.auth.ForgotPasswordUiState
import smk.smartkeeda.compose.ui.screens.auth.LoginScreenUiState
import smk.smartkeeda.compose.ui.screens.auth.NumberOTPVerificationScreen
import smk.smartkeeda.compose.ui.screens.auth.OTPVerificationScreenUIState
import smk.smartkeeda.compose.ui.screens.auth.RegisterScreenUiState
import smk.smartkeeda.compose.ui.screens.auth.ResetPasswordUiState
import smk.smartkeeda.compose.ui.screens.auth.SplashScreenUiState
import smk.smartkeeda.compose.ui.screens.auth.VerifyMobileNumberUiState
import smk.smartkeeda.compose.util.ProgressDisplay
import smk.smartkeeda.datastore.PreferenceKeys
import smk.smartkeeda.datastore.PreferenceManager

/**
 * ViewModel for accounts module
 */
class AuthViewModel @Inject constructor(
    private val repository: AuthRepository,
    private val preferenceManager: PreferenceManager
) : BaseViewModel() {

    /**
     * Created on first access and then reused, so its status and loginValue persist for as long as
     * this ViewModel does; Login and thirdPartyLogin both write into it.
     */
    val loginScreenUi: LoginScreenUiState by lazy { LoginScreenUiState() }

    val registerScreenUiState: RegisterScreenUiState by lazy { RegisterScreenUiState() }

    val forgotScreenUiState: ForgotPasswordUiState by lazy { ForgotPasswordUiState() }

    val resetPasswordUiState: ResetPasswordUiState by lazy { ResetPasswordUiState() }

    /**
     * Its status is shared by verifyForgotPasswordOTP and registration, and StartTimmer drives its
     * milliSecondsLeft and enable fields.
     */
    val otpVerificationScreenUIState: OTPVerificationScreenUIState by lazy { OTPVerificationScreenUIState() }

    val verifyMobileNumberUiState: VerifyMobileNumberUiState by lazy { VerifyMobileNumberUiState() }

    /**
     * State for the mobile-number OTP step: updateMobileNo reports through its status and
     * StartTimmerNo drives its countdown fields.
     */
    val numberOTPVerificationScreen: NumberOTPVerificationScreen by lazy { NumberOTPVerificationScreen() }

    /**
     * getProfile reports its request through this status.
     */
    val splashScreenUiState: SplashScreenUiState by lazy { SplashScreenUiState() }

    /**
     * One timer shared by StartTimmer and StartTimmerNo; each resets this same object with its own
     * screen's fields before starting it, rather than using a separate timer.
     */
    val timer = EventTimer()

    /**
     * Asks the repository whether the session for this user and device is still valid. A
     * logged-out result runs the suspend isLogOut, whose default does nothing; otherwise
     * isVerifiedMobileNo receives the server's mobile-verification flag. Only the onSuccess branch
     * reaches the caller's lambdas.
     */
    fun CheckLoginStatus(userId: Int, deviceId: String, isVerifiedMobileNo: (Boolean) -> Unit, isLogOut: suspend () -> Unit = {}) {
        val status = splashScreenUiState.status

        // Uses a fresh status so the splash screen state is not driven by this check
        call(
            method = { repository.checkLoginStatus(userId, deviceId) },
            status = mutableStateOf(Status()),
            onSuccess = { loginStatus ->
                if (loginStatus.isLogout) {
                    // Invoked inside onSuccess, which must therefore be a suspend lambda.
                    isLogOut()
                } else {
                    isVerifiedMobileNo(loginStatus.isMobileVerify)
                }
            }
        )
    }

    /**
     * Restarts the resend countdown on the OTP screen whose status verifyForgotPasswordOTP and
     * registration use.
     */
    fun StartTimmer() {
        val etimer = timer
        // A 30000 ms (30 s) countdown that writes into this screen's milliSecondsLeft; the
        // onTick lambda turns enable off and onFinish turns it back on.
        etimer.resetTimer(
            duration = 30000,
            remainingTime = otpVerificationScreenUIState.milliSecondsLeft,
            onTick = {
                otpVerificationScreenUIState.enable.value = false
            },
            onFinish = {
                otpVerificationScreenUIState.enable.value = true
            }
        )
        etimer.startTimer()
    }

    /**
     * Same 30-second countdown as StartTimmer, but it resets the shared timer with
     * numberOTPVerificationScreen's fields instead.
     */
    fun StartTimmerNo() {
        val etimer = timer
        Log.e(
            "STARTRRRR   ",
            numberOTPVerificationScreen.milliSecondsLeft.value.toLong().toString()
        )
        etimer.resetTimer(
            duration = 30000,
            remainingTime = numberOTPVerificationScreen.milliSecondsLeft,
            onTick = {
                numberOTPVerificationScreen.enable.value = false
            },
            onFinish = {
                numberOTPVerificationScreen.enable.value = true
            }
        )
        etimer.startTimer()
    }

    /**
     * Signs in with email and password, showing a dialog and reporting through
     * loginScreenUi.status. On success, updateLocalKeys returns before loginValue is set, so
     * anything observing loginValue sees it only after the preference writes; the Crashlytics tag
     * comes last.
     */
    fun Login(
        email: String,
        password: String,
        deviceId: String
    ) {
        val loginScreen = loginScreenUi
        val status = loginScreen.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.login(email, password, deviceId) },
            status = status,
            display = progress,
            onSuccess = { loginModel ->
                updateLocalKeys(loginModel)
                loginScreen.loginValue.value = loginModel
                setFirebaseCrashlytics(loginModel.email)
            }
        )
    }

    /**
     * Same flow as Login for an account from another provider: loginVia and rf go to the
     * repository unchanged, and success takes the identical save, publish and tag steps.
     */
    fun thirdPartyLogin(
        email: String,
        name: String,
        loginVia: String,
        deviceId: String,
        rf: String
    ) {
        val loginScreen = loginScreenUi
        val status = loginScreen.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.thirdPartyLogin(email, name, loginVia, deviceId, rf) },
            status = status,
            display = progress,
            onSuccess = { loginModel ->
                updateLocalKeys(loginModel)
                loginScreen.loginValue.value = loginModel
                setFirebaseCrashlytics(loginModel.email)
            }
        )
    }

    /**
     * Fetches the profile only to confirm that it loads: the returned data is ignored and onSucces
     * is always given true, while a failure passes its message to onError.
     */
    fun getProfile(userId: Int, onError: (String) -> Unit, onSucces: (Boolean) -> Unit) {
        val splashScreen = splashScreenUiState
        val status = splashScreen.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.getProfileDetail(userId) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces(true) }
        )
    }

    /**
     * Requests a password-reset OTP for the email; the status holder comes from the caller, so the
     * screen chooses which state shows the result.
     */
    fun forgotPasswordOTP(
        email: String,
        status: MutableState<Status>,
        onSucces: () -> Unit,
        onError: (String) -> Unit
    ) {
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.forgotPasswordOTP(email) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces() }
        )
    }

    /**
     * Builds a client with the default sign-in options plus the email scope; nothing is kept in
     * the ViewModel, so each call returns a client for the given context.
     */
    fun setupGoogleLogin(context: Context): GoogleSignInClient {
        // Configure Google Sign In
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .build()

        return GoogleSignIn.getClient(context, gso)
    }

    /**
     * Launched in viewModelScope so that non-suspend code can call it; the email becomes the
     * Crashlytics user ID on later reports.
     */
    fun setFirebaseCrashlytics(email: String) {
        viewModelScope.launch {
            FirebaseCrashlytics.getInstance().setUserId(email)
        }
    }

    /**
     * Sends the sign-up OTP to the email; as in forgotPasswordOTP, the caller supplies the status
     * holder.
     */
    fun sendSignUpOTP(
        email: String,
        status: MutableState<Status>,
        onSucces: () -> Unit,
        onError: (String) -> Unit
    ) {
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.sendSignUpOTP(email) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces() }
        )
    }

    /**
     * Checks the reset OTP for the email and reports through the OTP screen's status, which
     * registration also uses.
     */
    fun verifyForgotPasswordOTP(
        email: String,
        otp: String,
        onSucces: () -> Unit,
        onError: (String) -> Unit
    ) {
        val status = otpVerificationScreenUIState.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.verifyForgotPasswordOTP(email, otp) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces() }
        )
    }

    /**
     * Creates the account with the OTP the user entered. Unlike Login, success does not set
     * loginValue: the keys are saved, Crashlytics is tagged, and the LoginModel goes straight to
     * onSucces.
     */
    fun registration(
        email: String,
        name: String,
        mobile: String,
        password: String,
        otp: String,
        rf: String,
        deviceId: String,
        onSucces: (LoginModel) -> Unit,
        onError: (String) -> Unit
    ) {
        val status = otpVerificationScreenUIState.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.registration(email, name, mobile, password, otp, rf, deviceId) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { loginModel ->
                updateLocalKeys(loginModel)
                setFirebaseCrashlytics(loginModel.email)
                onSucces(loginModel)
            }
        )
    }

    /**
     * Suspending, so it runs only inside the onSuccess lambdas or another coroutine; each
     * LoginModel field goes to its own key.
     */
    suspend fun updateLocalKeys(data: LoginModel) {
        // The writes run one after another and finish before the caller goes on to the home, whose
        // first requests read them. Both the numeric userId and the objectId are stored, under
        // separate keys.
        preferenceManager.setData(PreferenceKeys.LEGACY_USER_ID, data.userId)
        preferenceManager.setData(PreferenceKeys.EMAIL, data.email)
        preferenceManager.setData(PreferenceKeys.MOBILE, data.mobile)
        preferenceManager.setData(PreferenceKeys.USER_NAME, data.name)
        preferenceManager.setData(PreferenceKeys.PROFILE_IMAGE, data.profileImage)
        preferenceManager.setData(PreferenceKeys.NEW_USER_ID, data.objectId)
    }

    /**
     * Sets a new password for the email; password and confirmPassword are both sent to the
     * repository and are not compared here.
     */
    fun changePassword(
        email: String,
        password: String,
        confirmPassword: String,
        onSucces: () -> Unit,
        onError: (String) -> Unit

    ) {
        val status = resetPasswordUiState.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.changePassword(email, password, confirmPassword) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces() }
        )
    }

    /**
     * Requests an OTP for a new mobile number. On success, onSucces receives the message the
     * passed status holds when onSuccess runs, or an empty string if it has none.
     */
    fun UpdateMobileNoOTP(
        status: MutableState<Status>,
        userId: Int,
        mobileNo: String,
        onSucces: (String) -> Unit,
        onError: (String) -> Unit
    ) {
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.UpdateMobileNoOTP(userId, mobileNo) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces(status.value.message ?: "") }
        )
    }

    /**
     * Confirms the new mobile number with its OTP, reporting through
     * numberOTPVerificationScreen.status.
     */
    fun updateMobileNo(
        userId: Int,
        mobileNo: String,
        otp: String,
        onSucces: () -> Unit,
        onError: (String) -> Unit
    ) {
        val status = numberOTPVerificationScreen.status
        val progress = ProgressDisplay.DIALOG

        call(
            method = { repository.updateMobileNo(userId, mobileNo, otp) },
            status = status,
            display = progress,
            onFailure = { message -> onError(message) },
            onSuccess = { onSucces() }
        )
    }
}
