package smk.smartkeeda

import android.app.Activity
import androidx.compose.ui.platform.AndroidUiDispatcher
import java.time.Duration
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.EmptyCoroutineContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.HomeActivity
import smk.stubserver.StubServer

/** The app's start for tests: the stub server, and a sign-in through the app's own login screen. */
object TestApp {
    /** Starts the stub server (fresh state) and points the app at it; returns its base URL. */
    fun start(): String = StubServer.start(0).also {
        System.setProperty("smartkeeda.baseUrl", it)
        // A frame per 16 ms as on a device, not per 1 ms: the shimmer placeholders animate without end.
        ShadowChoreographer.setFrameDelay(Duration.ofMillis(16))
        // The app's DataStore is one instance per JVM sandbox, bound to the first test's files: each test gets a
        // new one, as a fresh install has (clearing the old one from a later test hangs).
        val delegate = Class.forName("smk.smartkeeda.datastore.PreferenceManagerKt").getDeclaredField("dataStore\$delegate")
            .apply { isAccessible = true }.get(null)
        delegate.javaClass.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(delegate, null)
        wakeComposeDispatcher()
    }

    private fun wakeComposeDispatcher() {
        // Compose's main dispatcher is also one per sandbox: a dispatch still pending when the last test ended
        // (its looper was reset) would keep it from ever posting again, and no screen would compose past its start
        // (Compose's global snapshot listener waits in its queue). Let it post again, and run what it holds.
        val ui = AndroidUiDispatcher.Main[ContinuationInterceptor] as AndroidUiDispatcher
        fun field(name: String) = AndroidUiDispatcher::class.java.getDeclaredField(name).apply { isAccessible = true }
        field("scheduledTrampolineDispatch").setBoolean(ui, false)
        field("scheduledFrameDispatch").setBoolean(ui, false)
        ui.dispatch(EmptyCoroutineContext, Runnable {})
    }

    fun stop() = StubServer.stop()

    /** Starts the launcher activity as Android does. */
    fun launch(): ActivityController<AuthActivity> = Robolectric.buildActivity(AuthActivity::class.java).setup()

    /** Builds the activity that [from] started last, as Android would start it. */
    fun <T : Activity> next(from: Activity, type: Class<T>): ActivityController<T> {
        val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("${from.javaClass.simpleName} started no activity")
        return Robolectric.buildActivity(type, intent).setup()
    }

    /** Signs in as a user does (onboarding, Login, email and password) and returns the home it leads to. */
    fun signIn(email: String = "asha@example.com", password: String = "asha1234"): ActivityController<HomeActivity> {
        var auth = launch()
        val screen = Screen { auth.get() }
        // Now and then the launcher stays on its blank splash in a suite run (a state that an earlier test in the same
        // JVM leaves, not found yet); the launcher started once more goes on.
        if (runCatching { screen.waitFor("Register", 30) }.isFailure) {
            auth.pause().stop().destroy()
            wakeComposeDispatcher()
            auth = launch()
        }
        screen.waitFor("Register")
        screen.click("Login")
        screen.type("Email", email)
        screen.type("Password", password)
        screen.clickLast("Login")
        val end = System.currentTimeMillis() + 60_000
        while (shadowOf(auth.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) screen.idle()
        return next(auth.get(), HomeActivity::class.java)
    }
}
