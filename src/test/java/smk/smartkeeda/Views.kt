package smk.smartkeeda

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.ConsoleMessage
import android.webkit.WebView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.test.core.app.ApplicationProvider
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import smk.stubserver.StubServer

/** Drives the older view-based screens (plain views, dialogs, web views) as a person would. */
object Views {

    /** Starts [cls] as the manifest declares it, with the extras its code reads. */
    fun <T : Activity> launch(cls: Class<T>, vararg extras: Pair<String, Any?>): ActivityController<T> =
        Robolectric.buildActivity(cls, Intent(ApplicationProvider.getApplicationContext(), cls).putExtras(bundleOf(*extras))).setup()

    /** Taps the view [id] and lets the app run past its one-tap-a-second guard. */
    fun click(a: Activity, id: Int) {
        tap(a, checkNotNull(a.findViewById<View>(id)) { "no view ${a.resources.getResourceEntryName(id)} on screen" })
    }

    /** Taps [v] as a finger would: a down and an up at its centre, through its window, which must hold that centre. */
    fun tap(a: Activity, v: View) {
        pastFirstSecond(a)
        // a window shown in the last idling step is laid out only on its next frame
        val end = System.currentTimeMillis() + 10_000
        while (v.isShown && (v.width == 0 || v.rootView.width == 0) && System.currentTimeMillis() < end) Screen { a }.idle(50)
        val at = IntArray(2).also(v::getLocationInWindow)
        val x = at[0] + v.width / 2f
        val y = at[1] + v.height / 2f
        val window = v.rootView
        check(v.isShown && v.width > 0 && v.height > 0 && x in 0f..window.width - 1f && y in 0f..window.height - 1f) {
            "${v.javaClass.simpleName} ${if (v.id > 0) a.resources.getResourceEntryName(v.id) else ""} can't be touched: shown ${v.isShown}, ${v.width}x${v.height} px, centre ($x, $y) in a ${window.width}x${window.height} px window"
        }
        val down = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0)
            window.dispatchTouchEvent(event)
            event.recycle()
        }
        Screen { a }.idle(1100)
    }

    /** The app's tap guard drops taps in the first second of the clock (a device's clock is far past it; Robolectric's starts near 0). */
    private fun pastFirstSecond(a: Activity) {
        if (SystemClock.elapsedRealtime() < 1100) Screen { a }.idle(1100)
    }

    fun type(a: Activity, id: Int, text: String) {
        a.requireViewById<TextView>(id).text = text
    }

    /** Taps the row that shows [text] (its nearest clickable parent). */
    fun clickText(a: Activity, text: String) {
        var v: View? = all(a.window.decorView, TextView::class.java).first { it.isShown && it.text.toString() == text }
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        tap(a, checkNotNull(v) { "nothing to tap around '$text'" })
    }

    /** The next activity the app asked to start (from [a] or from the application context), after waiting for it. */
    fun nextStarted(a: Activity, seconds: Int = 60): Intent {
        var next: Intent? = null
        waitUntil(a, "an activity to be started", seconds) {
            next = shadowOf(a).nextStartedActivity ?: shadowOf(a.application).nextStartedActivity
            next != null
        }
        return next!!
    }

    /** The signed-in user's id, as the sign-in stored it. */
    fun userId(): String = smk.smartkeeda.compose.util.SharedPref.getString(ApplicationProvider.getApplicationContext(), "UserId", "")!!

    /** What a web view was last given to show (page data or address). */
    fun webText(web: WebView): String = shadowOf(web).let { it.lastLoadDataWithBaseURL?.data ?: it.lastLoadData?.data ?: it.lastLoadedUrl ?: "" }

    /** Texts of the dialogs showing now. */
    fun dialogTexts(): List<String> = ShadowDialog.getShownDialogs().filter(Dialog::isShowing)
        .flatMap { d -> d.window?.decorView?.let(::texts).orEmpty() }

    fun texts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun <T : View> all(v: View, type: Class<T>): List<T> = when {
        type.isInstance(v) -> listOf(type.cast(v)!!)
        v is ViewGroup -> (0 until v.childCount).flatMap { all(v.getChildAt(it), type) }
        else -> emptyList()
    }

    /** Waits until [text] shows on the activity or in the dialog on top. */
    fun waitFor(a: Activity, text: String, seconds: Int = 60): List<String> {
        val screen = Screen { a }
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            screen.idle()
            val all = screen.texts() + dialogTexts()
            if (all.any { it.contains(text) }) return all
        }
        throw AssertionError("'$text' not shown; the screen shows: ${screen.texts()} dialog: ${dialogTexts()}")
    }

    /** Waits until [cond] holds. */
    fun waitUntil(a: Activity, what: String, seconds: Int = 60, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            Screen { a }.idle()
            if (cond()) return
        }
        throw AssertionError("timed out waiting for $what; the screen shows: ${Screen { a }.texts()}")
    }

    /** What a page's script reports when an option is picked (the web view runs no script here). */
    fun pick(web: WebView, option: String) {
        shadowOf(web).webChromeClient.onConsoleMessage(
            ConsoleMessage("{\"type\":true,\"option\":\"$option\"}", "", 0, ConsoleMessage.MessageLevel.LOG))
    }

    /** Asks the stub server (as the app would) what it stored: POST [path] with a JSON body, the answer's text. */
    fun ask(path: String, json: String): String {
        val c = URL(StubServer.baseUrl() + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("Token", "tests") // every app client sends one
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.use { it.readBytes().decodeToString() }
    }
}
