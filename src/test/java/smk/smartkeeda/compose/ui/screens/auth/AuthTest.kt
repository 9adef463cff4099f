package smk.smartkeeda.compose.ui.screens.auth

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Status
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.forgetStarted
import smk.smartkeeda.compose.ui.idle
import smk.smartkeeda.compose.ui.post
import smk.smartkeeda.compose.ui.pref
import smk.smartkeeda.compose.ui.press
import smk.smartkeeda.compose.ui.pressIconAfter
import smk.smartkeeda.compose.ui.see
import smk.smartkeeda.compose.ui.signedIn
import smk.smartkeeda.compose.ui.started
import smk.smartkeeda.compose.ui.texts
import smk.smartkeeda.compose.ui.typeAt
import smk.smartkeeda.compose.ui.until
import smk.smartkeeda.compose.util.SharedPref
import smk.stubserver.StubServer

/** The account screens from the app's start and the rules they rest on. */
@RunWith(RobolectricTestRunner::class)
class AuthTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    private fun auth(): AuthActivity = Robolectric.buildActivity(AuthActivity::class.java).setup().get()

    /** The login screen, reached as a new user reaches it: splash, onboarding, Login. */
    private fun login(): AuthActivity = auth().also { see(it, "Register"); press(it, "Login"); see(it, "Forgot password?"); idle(1000) }

    private fun signIn(a: Activity, email: String, password: String) {
        typeAt(a, 0, email); typeAt(a, 1, password); press(a, "Login")
    }

    /** Onboarding > Register, the form filled in, up to the email OTP screen. */
    private fun register(email: String, mobile: String): AuthActivity {
        val a = auth()
        see(a, "Register"); press(a, "Register"); see(a, "Full Name"); idle(1000)
        listOf("Nila Rao", mobile, email, "nila1234", "nila1234").forEachIndexed { i, v -> typeAt(a, i, v) }
        press(a, "Register")
        see(a, "Enter the 4-digit OTP sent to your email address")
        return a
    }

    @Test fun startRoutesToOnboardingOrStraightHome() {
        val first = TestApp.launch()
        see(first.get(), "Register")
        assertFalse(texts(first.get()).any { "Forgot password?" in it }) // a new user gets the onboarding, not the login
        first.pause().stop().destroy() // closed, so that the sign-in's steps reach only the launcher it starts
        TestApp.signIn("asha@example.com", "asha1234")
        forgetStarted()
        auth()
        started("HomeActivity") // a stored live session skips the login
    }

    /** The start with an update out: Later on the update prompt goes on to the start's next screen. */
    @Test fun updateLaterGoesOn() {
        val config = FirebaseRemoteConfig.getInstance()
        fun defaults(map: Map<String, Any>) = config.setDefaultsAsync(map).let { set ->
            repeat(3000) { if (!set.isComplete) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } } }
        defaults(mapOf("force_update_current_version" to "999"))
        try {
            val a = auth()
            see(a, "Update Available")
            press(a, "Later")
            see(a, "Register")
        } finally { defaults(emptyMap()) }
    }

    @Test fun emailSignInOpensHome() {
        val a = login()
        assertEquals(1, texts(a).sumOf { "Register".toRegex().findAll(it).count() }) // "Not a member?" and the Register button, once
        signIn(a, "asha@example.com", "asha1234")
        val h = Robolectric.buildActivity(smk.smartkeeda.compose.ui.HomeActivity::class.java, started("HomeActivity")).setup().get()
        see(h, "Select Category")
        assertTrue(signedIn(pref("UserId"), pref("DeviceId")))
    }

    @Test fun googleSignInResultHandedInByTheHost() {
        val a = login()
        pressIconAfter(a, "OR") // the Google button
        val ask = shadowOf(a).nextStartedActivityForResult
        val account = GoogleSignInAccount.zab(
            """{"id":"g77","email":"kavya@example.com","displayName":"Kavya Nair","expirationTime":"4102444800",
               "obfuscatedIdentifier":"g77","grantedScopes":[]}"""
        )
        shadowOf(a).receiveResult(ask.intent, Activity.RESULT_OK,
            Intent().putExtra("googleSignInAccount", account).putExtra("googleSignInStatus", Status.RESULT_SUCCESS))
        see(a, "Verify your mobile number to continue") // a new Google account has no verified mobile yet
        assertEquals("kavya@example.com", pref("Email"))
        assertTrue(signedIn(pref("UserId"), pref("DeviceId")))
    }

    @Test fun registerWithEmailOtpKeepsTheReferral() {
        val app = RuntimeEnvironment.getApplication()
        SharedPref.setString(app, "referBy", "SK1001") // as a referral link of Asha's stores it
        SharedPref.setLong(app, "atTime", System.currentTimeMillis())
        val a = register("nila@example.com", "9000000011")
        until("the OTP countdown as 00:ss") { texts(a).firstOrNull { Regex("00:[0-3]\\d").matches(it) } }
        typeAt(a, 0, StubServer.lastOtp("nila@example.com")!!)
        press(a, "Verify")
        see(a, "Verify your mobile number to continue")
        assertTrue(signedIn(pref("UserId"), pref("DeviceId")))
        val wallet = post("api/v2/Account/WalletTransaction", """{"UserId":"1001","TrxType":"All","PageNo":1,"PageSize":10}""")
        assertTrue(wallet, "Referral: Nila Rao joined" in wallet)
    }

    @Test fun forgotAndResetPassword() {
        val a = login()
        press(a, "Forgot password?")
        see(a, "Forgot Password"); idle(1000)
        typeAt(a, 0, "ravi@example.com"); press(a, "Send")
        see(a, "Enter the 4-digit OTP sent to your email address")
        typeAt(a, 0, StubServer.lastOtp("ravi@example.com")!!); press(a, "Verify")
        see(a, "Enter a new password for your account"); idle(1000)
        typeAt(a, 0, "ravi5678"); typeAt(a, 1, "ravi5678"); press(a, "Done")
        see(a, "Forgot password?"); idle(1000)
        signIn(a, "ravi@example.com", "ravi5678")
        started("HomeActivity")
    }

    @Test fun verifyMobileBySmsOtp() {
        val a = register("kiran@example.com", "9000000033")
        typeAt(a, 0, StubServer.lastOtp("kiran@example.com")!!); press(a, "Verify")
        see(a, "Verify your mobile number to continue"); idle(1000)
        typeAt(a, 0, "9000000022"); press(a, "Get OTP")
        see(a, "Enter the 4-digit OTP sent to your mobile number")
        until("the OTP countdown as 00:ss") { texts(a).firstOrNull { Regex("00:[0-3]\\d").matches(it) } }
        typeAt(a, 0, StubServer.lastOtp("9000000022")!!); press(a, "Verify")
        started("HomeActivity")
        val status = post("api/v2/Account/CheckLoginStatus", """{"UserId":"${pref("UserId")}","DeviceId":"${pref("DeviceId")}"}""")
        assertTrue(status, status.contains(Regex("\"IsMobileVerify\"\\s*:\\s*true")))
    }

    /** Rules of the login: the fields the code checks, then a wrong password, which leads nowhere. */
    @Test fun login_checksFieldsAndRejectsWrongPassword() {
        val a = login()
        signIn(a, "asha@example.com", "")
        see(a, "Enter the password")
        signIn(a, "asha@example", "asha1234")
        see(a, "Enter a valid email address")
        signIn(a, "asha@example.com", "asha9999")
        until("no error toast") { ShadowToast.getTextOfLatestToast()?.takeIf { "Invalid email or password" in it } }
        assertTrue(runCatching { started("HomeActivity", 3) }.isFailure)
    }

    /** Rules of the email OTP: too short, then not the one sent: both keep the user on the OTP screen. */
    @Test fun otp_shortOrWrongIsRefused() {
        val a = register("om@example.com", "9000000044")
        typeAt(a, 0, "12"); press(a, "Verify")
        see(a, "The OTP should be 4 digits")
        val wrong = if (StubServer.lastOtp("om@example.com") == "1111") "2222" else "1111"
        typeAt(a, 0, wrong); press(a, "Verify")
        see(a, "Invalid OTP")
        assertFalse(texts(a).any { "Verify your mobile number" in it })
    }

    /** Rule of the start: a stored session that the server has ended leads to the login, with the local data cleared. */
    @Test fun start_withExpiredSessionGoesToLogin() {
        TestApp.signIn("asha@example.com", "asha1234")
        post("api/Account/LogoutAllDevice", """{"UserId":"${pref("UserId")}","DeviceId":"elsewhere"}""")
        forgetStarted()
        val a = auth()
        see(a, "Forgot password?")
        assertEquals("", pref("UserId"))
        assertTrue(runCatching { started("HomeActivity", 3) }.isFailure)
    }
}
