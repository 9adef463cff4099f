package smk.smartkeeda.compose.ui.screens

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Shared steps of the purchase, book store, live drill and course tests (on top of [Ui], signedIn, started and stubPost). */

/** Bottom bar: one tab by its label (the bar sits below the screen's own texts). */
fun Ui.tab(label: String) = click(label, last = true)

/** The profile picture on the home top bar shows the user's initial; it opens the settings. */
fun Ui.settings(initial: String) = click(initial).also { waitFor("My Plans") }

/** Waits until the app shows the toast [text]. */
fun Ui.toast(text: String, seconds: Int = 60) {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        if (ShadowToast.getTextOfLatestToast() == text) return
        idle()
    }
    fail("toast '$text' not shown (last toast: '${ShadowToast.getTextOfLatestToast()}'); the screen shows: ${texts()}")
}

/** Waits until the app starts an activity from this screen; its intent. */
fun Ui.nextStarted(seconds: Int = 60): Intent {
    val end = System.currentTimeMillis() + seconds * 1000L
    while (System.currentTimeMillis() < end) {
        shadowOf(activity()).nextStartedActivity?.let { return it }
        idle()
    }
    throw AssertionError("no activity started; the screen shows: ${texts()}")
}

/** Waits until the app starts [type] from this screen and builds it, as Robolectric leaves that to the test. */
fun <T : Activity> Ui.opened(type: Class<T>): T {
    val intent = nextStarted()
    assertEquals(type.name, intent.component?.className)
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** After the app has settled a little, nothing on screen contains [text]. */
fun Ui.notShown(text: String) {
    idle(1000)
    val all = texts()
    if (all.any { it.contains(text) }) fail("'$text' shown; the screen shows: $all")
}

/** Scrolls the screen's vertical lists (the app shows only what fits) until a text containing [text] is shown. */
fun Ui.scrollTo(text: String) {
    repeat(30) {
        if (texts().any { it.contains(text) }) return
        @Suppress("UNCHECKED_CAST")
        val views = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) } as List<android.view.View>
        fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
            is androidx.compose.ui.node.RootForTest -> listOf(v)
            is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
            else -> emptyList()
        }
        views.filter { it.isShown }.flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { n -> n.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)?.let { it.value() < it.maxValue() } == true }
            .forEach { it.config.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 150f) }
        idle(300)
    }
    waitFor(text)
}

/** The Compose texts of [activity]'s own window ([Ui] reads every window, the activities beneath it too). */
fun ownTexts(activity: Activity): List<String> {
    fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
        is androidx.compose.ui.node.RootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    return roots(activity.window.decorView).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
}

/** Types [value] into the first text field of the topmost window that has one (a field without a label, above the screens beneath). */
fun Ui.typeInTopField(value: String) {
    @Suppress("UNCHECKED_CAST")
    val views = Class.forName("android.view.WindowManagerGlobal").let { it.getDeclaredField("mViews").apply { isAccessible = true }.get(it.getMethod("getInstance").invoke(null)) } as List<android.view.View>
    fun roots(v: android.view.View): List<androidx.compose.ui.node.RootForTest> = when (v) {
        is androidx.compose.ui.node.RootForTest -> listOf(v)
        is android.view.ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }
    val field = views.filter { it.isShown }.reversed().flatMap(::roots).firstNotNullOf { r ->
        r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).firstOrNull { SemanticsActions.SetText in it.config } }
    field.config[SemanticsActions.SetText].action!!.invoke(androidx.compose.ui.text.AnnotatedString(value))
    idle()
}
