package smk.smartkeeda

import android.app.Activity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import smk.smartkeeda.compose.ui.AuthActivity
import smk.smartkeeda.compose.ui.HomeActivity
import smk.stubserver.StubServer

/** The app's start for tests: the stub server, and a sign-in through the app's own login screen. */
object TestApp {
    /** Starts the stub server (fresh state) and points the app at it; returns its base URL. */
    fun start(): String = StubServer.start(0).also { System.setProperty("smartkeeda.baseUrl", it) }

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
        val auth = launch()
        val screen = Screen { auth.get() }
        screen.waitFor("Register")
        screen.click("Login")
        screen.type("Email", email)
        screen.type("Password", password)
        screen.clickLast("Login")
        val end = System.currentTimeMillis() + 20_000
        while (shadowOf(auth.get()).peekNextStartedActivity() == null && System.currentTimeMillis() < end) screen.idle()
        return next(auth.get(), HomeActivity::class.java)
    }
}
