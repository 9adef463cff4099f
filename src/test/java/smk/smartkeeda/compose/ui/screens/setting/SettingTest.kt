package smk.smartkeeda.compose.ui.screens.setting

import android.app.Activity
import android.app.Notification
import android.content.ComponentName
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AppCompatDelegate
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.handedOut
import smk.smartkeeda.compose.ui.home
import smk.smartkeeda.compose.ui.idle
import smk.smartkeeda.compose.ui.pref
import smk.smartkeeda.compose.ui.press
import smk.smartkeeda.compose.ui.see
import smk.smartkeeda.compose.ui.until
import smk.smartkeeda.compose.ui.screens.setting.timer.TimerService

/** The settings and the smart timer, from the settings screen that the profile picture on the home opens. */
@RunWith(RobolectricTestRunner::class)
class SettingTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() {
        TestApp.stop()
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }

    private fun webViews(v: View): List<WebView> = when (v) {
        is WebView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { webViews(v.getChildAt(it)) }
        else -> emptyList()
    }

    @Test fun settingsShareRateLegalAndTheme() {
        val h = home()
        press(h, "A")
        press(h, "Share this app")
        assertTrue(handedOut(Intent.ACTION_CHOOSER).getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            .getStringExtra(Intent.EXTRA_TEXT)!!.contains("play.google.com"))
        press(h, "Rate Us")
        assertEquals("market", handedOut(Intent.ACTION_VIEW).data?.scheme)
        press(h, "Legal and Support")
        press(h, "Terms and Conditions")
        val url = until("no page loaded") { webViews(h.window.decorView).firstNotNullOfOrNull { shadowOf(it).lastLoadedUrl } }
        assertTrue(url, url.endsWith("terms-conditions.html"))
        h.onBackPressedDispatcher.onBackPressed(); idle(1000)
        press(h, "Select Theme")
        press(h, "Dark")
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        assertEquals("dark", pref("ThemePref"))
    }

    /** Opens the Smart Timer from the settings and starts it; the service runs as Android would run it. */
    private fun startTimer(h: Activity): ServiceController<TimerService> {
        val app = RuntimeEnvironment.getApplication()
        // As Android does: the app's bind reaches the timer service itself, and its start command is delivered to it.
        val timer = Robolectric.buildService(TimerService::class.java).create()
        shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, TimerService::class.java), timer.get().onBind(null))
        press(h, "A")
        press(h, "Offline Timer")
        see(h, "Set Duration")
        press(h, "Pause") // the set screen's start button carries this label
        val start = until("no timer service started") {
            generateSequence { shadowOf(app).nextStartedService }.firstOrNull { it.component?.className == TimerService::class.java.name }
        }
        assertTrue(start.hasExtra("timer_args"))
        timer.withIntent(start).startCommand(0, 1) // the host hands the start to the service
        see(h, "# Question 1 of 20")
        return timer
    }

    @Test fun smartTimerRunsAsForegroundService() {
        val h = home()
        val timer = startTimer(h)
        val shown = shadowOf(timer.get()).lastForegroundNotification
        assertTrue(shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString().startsWith("Time Left"))
        (2..20).forEach { press(h, "Next Question"); see(h, "# Question $it of 20") }
        press(h, "Finish") // the run's end: the completed dialog shows its feedback
        see(h, "Suggestion for Next Time:")
        timer.destroy()
    }

    /** The smart timer's rules: Next Question moves the service on to the next question; Pause stops the run. */
    @Test fun nextQuestionAndPause() {
        val h = home()
        val timer = startTimer(h)
        press(h, "Next Question")
        see(h, "# Question 2 of 20")
        press(h, "Pause")
        see(h, "Start")
        timer.destroy()
    }
}
