/*
 * Hosts the sign-in flow in Compose and hands the user over to HomeActivity once it finishes.
 * While the content is composed, it subscribes to a messaging topic. It also stores any referral
 * code from a Firebase dynamic link in SharedPref and records any Facebook deferred app link
 * target in fbTargetedUri. AuthNavigation gets navigateToMain as its completion callback.
 * navigateToMain then forwards the Facebook target, or else the launch intent's data, to
 * HomeActivity.
 */
package smk.smartkeeda.compose.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.WindowCompat
import com.facebook.FacebookSdk
import com.facebook.applinks.AppLinkData
import com.google.firebase.dynamiclinks.ktx.dynamicLinks
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar
import smk.smartkeeda.compose.ui.component.SnackBar
import smk.smartkeeda.compose.ui.navigation.AuthNavigation
import smk.smartkeeda.compose.ui.state.rememberSmartKeedaAppState
import smk.smartkeeda.compose.ui.theme.SmartKeedaTheme
import smk.smartkeeda.compose.util.SharedPref
import smk.smartkeeda.compose.util.hideKeyboard

@AndroidEntryPoint
class AuthActivity : Hilt_AuthActivity() {
    /**
     * Filled in asynchronously by the Facebook deferred-link callback and read only in
     * navigateToMain. If that callback has not arrived by the time navigation happens, the value
     * is still null and the launch intent's data is used instead.
     */
    val fbTargetedUri: MutableState<Uri?> = mutableStateOf<Uri?>(null)

    override fun onCreate(savedInstanceState: Bundle?) {
        val splashScreen = installSplashScreen()
        super.onCreate(savedInstanceState)
        // The condition always returns false, so the splash screen is dismissed as soon as the
        // first frame is drawn.
        splashScreen.setKeepOnScreenCondition {
            false
        }
        // Turn off the decor fitting system windows, which allows us to handle insets,
        // including IME animations, and go edge-to-edge
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContent {
            SmartKeedaTheme {
                Surface(modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .fillMaxSize()) {
                    // These three calls sit in the composable body rather than in onCreate itself.
                    // They run whenever this Surface content is composed, not once per activity
                    // creation.
                    FirebaseMessaging.getInstance().subscribeToTopic("testzoneapp")
                    getDynamicLink()
                    facebookDeepLink()
                    MainContent()
                }
            }
        }

        // The token result is only logged here; neither the token nor the failure is stored.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            if (!task.isSuccessful) {
                Log.d(
                    "Error", "Fetching FCM registration token failed",
                    task.exception
                )
                return@addOnCompleteListener
            }

            // New FCM registration token is available
            Log.d("fcmtokenn--Auth", " Token generation home- token received")
        }
    }

    /**
     *  Gets referral dynamic links from firebase
     */
    fun getDynamicLink() {
        Log.i("dynamicLink", "Getting Dynamic Link")
        Firebase.dynamicLinks.getDynamicLink(intent)
            .addOnSuccessListener(this) { pendingDynamicLinkData ->
                // Get deep link from result (may be null if no link is found)
                var deepLink: Uri? = null
                if (pendingDynamicLinkData != null) {
                    deepLink = pendingDynamicLinkData.link
                }

                // A deep link without an invitedBy query parameter is ignored, so an earlier saved
                // referral stays untouched.
                if (deepLink != null) {
                    val referBy = deepLink.getQueryParameter("invitedBy")
                    if (referBy != null) {
                        // extract referBy code from referralDeepLink
                        SharedPref.setString(
                            this,
                            "referBy",
                            referBy
                        ) // Saving the referral code to SharedPref
                        // Stores the current epoch milliseconds next to the code, marking when the
                        // referral was captured.
                        SharedPref.setLong(this, "atTime", Calendar.getInstance().timeInMillis)

                        Log.i("dynamicLink", "create: dynamic link saved $referBy")
                    }
                }
            }
            .addOnFailureListener(this) { e -> Log.e("ContentValues", "create: getDynamicLink:onFailure", e) }
    }

    fun facebookDeepLink() {
        // Auto-init and full initialization are done here, before fetchDeferredAppLinkData is
        // called.
        FacebookSdk.setAutoInitEnabled(true)
        FacebookSdk.fullyInitialize()
        // The callback gets null when there is no deferred link, which sets fbTargetedUri back to
        // null.
        AppLinkData.fetchDeferredAppLinkData(
            this
        ) { appLinkData ->
            fbTargetedUri.value = appLinkData?.targetUri
        }
    }

    @Composable
    fun MainContent() {
        val appState = rememberSmartKeedaAppState()
        Scaffold(
            modifier = Modifier,
            scaffoldState = appState.scaffoldState,
        ) {
            Box(
                modifier = Modifier
                    .hideKeyboard(this@AuthActivity)
                    .fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ) {
                // The method reference is handed to the navigation graph, which decides when the
                // auth flow is complete.
                AuthNavigation(appState, ::navigateToMain)
                SnackBar(appState.snackMessage)
            }
        }
    }

    fun navigateToMain() {
        finish()
        val intent = Intent(this, HomeActivity::class.java).apply {
            // NEW_TASK combined with CLEAR_TOP makes HomeActivity start in a task and clear any
            // instance of it above the root. This prevents a return to the auth screens with Back.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        }

        // Facebook's target takes precedence. For example, a deferred target uri plus launch data
        // x sends uri; a null target sends x, which may itself be null.
        if (fbTargetedUri.value != null) {
            intent.data = fbTargetedUri.value
        } else {
            intent.data = getIntent().data
        }

        startActivity(intent)
    }

    /**
     * setIntent is not called here. getIntent() therefore keeps returning the original launch
     * intent for getDynamicLink and navigateToMain.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        Log.e(
            "Intent",
            """NewAuthIntent ${intent.action}
            |data ${intent.data}
        """.trimMargin()
        )
    }
}
