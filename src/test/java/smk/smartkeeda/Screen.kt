package smk.smartkeeda

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/** Reads and drives what an activity shows (Compose semantics and plain views), as a person would. */
class Screen(private val activity: () -> Activity) {

    private fun roots(view: View): List<RootForTest> = when {
        view is RootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { roots(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The root views of every window on screen: the activity's, and its dialogs' and popups'. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(global) as List<View>
        return views.filter { it.isShown }.ifEmpty { listOf(activity().window.decorView) }
    }

    private fun nodes(): List<SemanticsNode> =
        windows().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewTexts(view: View): List<String> = when (view) {
        is android.widget.TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { viewTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every text on the screen. */
    fun texts(): List<String> = nodes().flatMap { it.texts() } + windows().flatMap(::viewTexts)

    /**
     * Runs the main looper for [ms], in app time and in real time alike: coroutine delays and background
     * work (the stub server's answers) run on real time, then land on the main looper.
     */
    fun idle(ms: Long = 200) {
        repeat((ms / 50).toInt().coerceAtLeast(1)) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
            layOut()
        }
    }

    /**
     * Lays out every Compose root now: Robolectric draws nothing, so a relayout that Compose asks for by
     * invalidating (a new navigation destination, a tab) would never run and the screen would stay unplaced.
     */
    fun layOut() = windows().flatMap(::roots).forEach { it.measureAndLayoutForTest() }

    /** Waits until [text] is shown (up to [seconds] of real time), and returns all texts. */
    fun waitFor(text: String, seconds: Int = 60): List<String> {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            val all = texts()
            if (all.any { it.contains(text) }) return all
        }
        throw AssertionError("'$text' not shown; the screen shows: ${texts()}")
    }

    private fun node(text: String, last: Boolean = false): SemanticsNode {
        waitFor(text)
        val hits = nodes().filter { n -> n.texts().any { it.contains(text) } }
        val hit = if (last) hits.last() else hits.first()
        var n: SemanticsNode? = hit
        while (n != null && SemanticsActions.OnClick !in n.config && SemanticsActions.SetText !in n.config) n = n.parent
        return n ?: hit
    }

    /** Clicks the element that shows [text] (or its nearest clickable parent). */
    fun click(text: String) {
        node(text).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Clicks the last element that shows [text] (a button below a title of the same words). */
    fun clickLast(text: String) {
        node(text, last = true).config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** Types [value] into the text field that shows [label]. */
    fun type(label: String, value: String) {
        node(label).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }
}
