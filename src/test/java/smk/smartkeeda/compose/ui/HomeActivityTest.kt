package smk.smartkeeda.compose.ui

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.messaging.RemoteMessage
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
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
import smk.smartkeeda.SkFirebaseMessagingService
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.util.SharedPref

// ---- helpers shared by the account, home, settings and shell tests: what an activity shows in ALL its windows (the Material3 sheets and
// the dialogs open windows of their own, which Screen does not read yet), clicks by exact text, fields by order.

private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()

private fun allWindows(): List<View> {
    val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
    return (wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>).filterIsInstance<View>()
}

private fun windows(a: Activity): List<View> =
    listOf(a.window.decorView) + allWindows().filter { it !== a.window.decorView && it.context.activity() === a }

private fun roots(v: View): List<RootForTest> = when (v) {
    is RootForTest -> listOf(v)
    is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
    else -> emptyList()
}

internal fun nodes(a: Activity): List<SemanticsNode> =
    windows(a).flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

private fun SemanticsNode.shows(): List<String> =
    config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
        config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

private fun clickable(n: SemanticsNode): SemanticsNode? {
    var p: SemanticsNode? = n
    while (p != null && SemanticsActions.OnClick !in p.config) p = p.parent
    return p
}

/** Runs the main looper for [ms] of app time, laying out every Compose root after each step (as Screen.idle does). */
internal fun idle(ms: Long = 200) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5)
    allWindows().filter { it.isAttachedToWindow }.flatMap(::roots).forEach { it.measureAndLayoutForTest() }
}

internal fun <T> until(what: String, seconds: Int = 60, probe: () -> T?): T {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it } }
    throw AssertionError(what)
}

/** Every text [a] shows, in all its windows. */
internal fun texts(a: Activity): List<String> = nodes(a).flatMap { it.shows() }

/** Waits until [a] shows [text] (in any of its windows). */
internal fun see(a: Activity, text: String, seconds: Int = 60) {
    until("'$text' not shown; the screen shows: ${texts(a)}", seconds) { texts(a).any { text in it }.takeIf { it } }
}

/** Clicks the last element showing exactly [text] that can be clicked (a button after a title of the same words), or the first. */
internal fun press(a: Activity, text: String, first: Boolean = false) {
    val n = until("no clickable '$text'; the screen shows: ${texts(a)}") {
        nodes(a).filter { n -> n.shows().any { it.trim() == text } }.mapNotNull(::clickable).let { if (first) it.firstOrNull() else it.lastOrNull() }
    }
    Thread.sleep(350) // the app drops a second tap on one element within 300 ms (MultipleEventsCutter, wall clock)
    n.config[SemanticsActions.OnClick].action!!.invoke(); idle()
}

/** Clicks the first clickable element without any text that follows the element showing [anchor] (an icon, an image). */
internal fun pressIconAfter(a: Activity, anchor: String) {
    val n = until("no icon after '$anchor'; the screen shows: ${texts(a)}") {
        val all = nodes(a)
        val i = all.indexOfFirst { n -> n.shows().any { anchor in it } }
        if (i < 0) null else all.drop(i + 1).firstOrNull { SemanticsActions.OnClick in it.config && it.shows().isEmpty() &&
            it.children.all { c -> c.shows().isEmpty() } }
    }
    n.config[SemanticsActions.OnClick].action!!.invoke(); idle()
}

/** Types [value] into the [index]-th text field shown (0 = the first), e.g. the OTP boxes that carry no label. */
internal fun typeAt(a: Activity, index: Int, value: String) {
    val n = until("no text field $index; the screen shows: ${texts(a)}") {
        nodes(a).filter { SemanticsActions.SetText in it.config }.getOrNull(index)
    }
    n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); idle()
}

/** Waits until the app starts an activity that [fits] (others started meanwhile are passed over), and returns its intent. */
internal fun startedWhere(what: String, seconds: Int = 60, fits: (Intent) -> Boolean): Intent = until("no $what started", seconds) {
    generateSequence { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity }.firstOrNull(fits)
}

/** Waits until the app starts the activity whose class name ends with [name]. */
internal fun started(name: String, seconds: Int = 60): Intent =
    startedWhere(name, seconds) { it.component?.className.orEmpty().endsWith(name) }

/** Waits until the app hands an intent with [action] to another app (a viewer, the dialer, the share sheet). */
internal fun handedOut(action: String): Intent = startedWhere(action) { it.action == action }

/** Scrolls the tallest list shown item by item until [text] shows (the lists compose only what is on screen). */
internal fun seek(a: Activity, text: String) {
    for (i in 0..15) {
        if (texts(a).any { text in it }) return
        val list = nodes(a).filter { SemanticsActions.ScrollToIndex in it.config }.maxByOrNull { it.boundsInRoot.height }
        if (list == null || runCatching { list.config[SemanticsActions.ScrollToIndex].action!!.invoke(i) }.isFailure) break
        idle(500)
    }
    see(a, text)
}

private fun SemanticsNode.subtree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.subtree() }

/** The labels of the bottom bar's tabs. */
internal fun bottomBar(a: Activity): List<String> =
    nodes(a).filter { it.config.getOrNull(SemanticsProperties.Role) == Role.Tab }.flatMap { t -> t.subtree().flatMap { it.shows() } }

/** Presses the keyboard's action (Search, Done) of the text field that has focus or of the first one. */
internal fun ime(a: Activity) {
    val n = nodes(a).filter { SemanticsActions.OnImeAction in it.config }
    (n.firstOrNull { it.config.getOrNull(SemanticsProperties.Focused) == true } ?: n.first())
        .config[SemanticsActions.OnImeAction].action!!.invoke(); idle()
}

/** Forgets the activities started so far. */
internal fun forgetStarted() {
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
}

/** Posts [json] to the stub server as another device of the user would; returns the answer's text. */
internal fun post(path: String, json: String): String {
    val c = URL(System.getProperty("smartkeeda.baseUrl") + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"; c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json"); c.setRequestProperty("Token", "test")
    c.outputStream.use { it.write(json.toByteArray()) }
    return (if (c.responseCode < 400) c.inputStream else c.errorStream).bufferedReader().readText()
}

/** True if the stub server still holds a signed-in session for this user on this device. */
internal fun signedIn(userId: String, deviceId: String): Boolean =
    post("api/v2/Account/CheckLoginStatus", """{"UserId":"$userId","DeviceId":"$deviceId"}""")
        .contains(Regex("\"IsLogout\"\\s*:\\s*false"))

internal fun pref(key: String): String = SharedPref.getString(RuntimeEnvironment.getApplication(), key, "").toString()

/** Signs in through the app's login (TestApp) and, on the first home visit, chooses the exam group [group]. */
internal fun home(email: String = "asha@example.com", password: String = "asha1234", group: String = "Bank & Insurance"): HomeActivity {
    val h = TestApp.signIn(email, password).get()
    if (runCatching { see(h, "Select Category", 10) }.isSuccess) {
        press(h, group)
        press(h, "Apply")
        idle(1000)
    }
    return h
}

/** The tests of the shell: session check on resume, log out, notifications and deep links. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** The session check and its rule: a live session stays on resume; once the server ends it, the resume check forces a logout. */
    @Test fun sessionCheckOnResumeForcesLogout() {
        val c = TestApp.signIn("asha@example.com", "asha1234")
        c.pause().resume()
        assertTrue(runCatching { started("AuthActivity", 5) }.isFailure)
        post("api/Account/LogoutAllDevice", """{"UserId":"${pref("UserId")}","DeviceId":"elsewhere"}""")
        c.pause().resume()
        started("AuthActivity")
        assertEquals("", pref("UserId"))
        c.pause().stop().destroy() // its screen asks for frames no more once the next test starts
    }

    /** Settings > Logout from all devices ends every session on the server and returns to the login. */
    @Test fun logoutAllDevices() {
        post("api/v2/Account/Login", """{"Email":"asha@example.com","Password":"asha1234","DeviceId":"tablet"}""")
        val h = home()
        val (user, device) = pref("UserId") to pref("DeviceId")
        press(h, "A") // the profile picture (the user's initial) opens the settings
        press(h, "Logout from all devices")
        started("AuthActivity")
        assertTrue(!signedIn(user, device) && !signedIn(user, "tablet"))
        val a = Robolectric.buildActivity(AuthActivity::class.java).setup().get()
        see(a, "Forgot password?") // the tutorial stays done, the user is gone: the login screen
    }

    /** A push message becomes a notification whose tap opens its screen; an https link opens its screen. */
    @Test fun notificationAndDeepLinkOpenTheirScreens() {
        TestApp.signIn("asha@example.com", "asha1234")
        val app = RuntimeEnvironment.getApplication()
        val msg = RemoteMessage.Builder("fcm@tests").setData(mapOf("Title" to "Your doubt is answered", "Body" to "Open the chat",
            "IsWithName" to "true", "ImageUrl" to "", "ExamGroupId" to "0", "NotificationType" to "ChatSupport")).build()
        Robolectric.setupService(SkFirebaseMessagingService::class.java).onMessageReceived(msg)
        val shown = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Hi Asha! Your doubt is answered", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        Robolectric.buildActivity(HomeActivity::class.java, shadowOf(shown.contentIntent).savedIntent).setup()
        assertEquals("ChatSupport", started("SettingActivity").getStringExtra("DESTINATION"))
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://www.learning-portal.example/smartread"))
            .setClass(app, HomeActivity::class.java)
        Robolectric.buildActivity(HomeActivity::class.java, link).setup()
        started("SRAuthActivity")
        // a message without a Body shows no body text
        Robolectric.setupService(SkFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("fcm@tests")
            .setData(mapOf("Title" to "Quiz is live", "ExamGroupId" to "0")).build())
        val plain = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications
            .single { it.extras.getCharSequence(Notification.EXTRA_TITLE).toString() == "Quiz is live" }
        assertEquals("", plain.extras.getCharSequence(Notification.EXTRA_TEXT)?.toString().orEmpty())
    }

    /** A notification's screen opens once for a user with an exam group, and not again when the group is changed. */
    @Test fun notificationOpensItsScreenOnce() {
        home()
        forgetStarted()
        val tap = Intent(RuntimeEnvironment.getApplication(), HomeActivity::class.java).putExtra("notification", """{"NotificationType":"ChatSupport"}""")
        val h = Robolectric.buildActivity(HomeActivity::class.java, tap).setup().get()
        started("SettingActivity")
        press(h, "Bank & Insurance"); press(h, "SSC & Railways"); press(h, "Apply")
        assertTrue(runCatching { started("SettingActivity", 5) }.isFailure)
    }
}
