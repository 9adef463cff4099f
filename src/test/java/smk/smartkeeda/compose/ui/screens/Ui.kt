package smk.smartkeeda.compose.ui.screens

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.HomeActivity
import smk.stubserver.StubServer

/**
 * Shared steps of the quiz and test series tests. [Ui] reads every window the app shows (activity, dialogs,
 * popups and bottom sheets), since the quiz and test screens confirm submit, pause and time-up in
 * dialogs; [Screen] sees the activity window only.
 */
class Ui(val activity: () -> Activity) {
    val screen = Screen(activity)

    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal")
        val g = wmg.getMethod("getInstance").invoke(null)
        val f = wmg.getDeclaredField("mViews").apply { isAccessible = true }
        return (f.get(g) as List<View>).toList().filter { it.isShown }
    }

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Every node of every window, with the window's place (later windows, dialogs and sheets, lie on top). */
    private fun placed(): List<Pair<Int, SemanticsNode>> = windows().withIndex().flatMap { (i, w) ->
        roots(w).flatMap { r -> r.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false).map { i to it } }
    }

    fun nodes(): List<SemanticsNode> = placed().map { it.second }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewTexts(v: View): List<String> = when (v) {
        is android.widget.TextView -> if (v.isShown) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    fun texts(): List<String> = nodes().flatMap { it.texts() } + windows().flatMap(::viewTexts)

    fun idle(ms: Long = 200) = screen.idle(ms)

    /** Lets [minutes] (and two seconds) of app time pass on the main looper's clock, a second at a time, without waiting them out in real time (quiz and test timers). */
    fun passMinutes(minutes: Int) = repeat(minutes * 60 + 2) {
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        screen.layOut()
    }

    /** Waits until a text containing [text] is shown; returns all texts. */
    fun waitFor(text: String, seconds: Int = 60): List<String> {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            idle()
            texts().let { all -> if (all.any { it.contains(text) }) return all }
        }
        throw AssertionError("'$text' not shown (last toast: '${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}'); the screen shows: ${texts()}")
    }

    private fun target(text: String, exact: Boolean, last: Boolean): SemanticsNode {
        waitFor(text)
        val all = placed()
        val hits = all.filter { (_, n) -> n.texts().any { if (exact) it == text else it.contains(text) } }
            .ifEmpty { all.filter { (_, n) -> n.texts().any { it.contains(text) } } }
            .let { h -> h.filter { it.second.boundsInWindow.width > 0f }.ifEmpty { h } } // on screen (not a pager's neighbour page)
        // the last: in the topmost window, the lowest on screen (a bottom bar's tab, a sheet's button)
        var n: SemanticsNode? = if (last) hits.maxBy { (w, h) -> w * 100_000f + h.boundsInWindow.bottom }.second else hits.first().second
        while (n != null && SemanticsActions.OnClick !in n.config && SemanticsActions.SetText !in n.config) n = n.parent
        return n ?: throw AssertionError("nothing clickable shows '$text'")
    }

    /** Clicks what shows exactly [text] (else what contains it); [last] takes the one on top and lowest on screen. */
    fun click(text: String, last: Boolean = false) {
        val n = target(text, true, last)
        Thread.sleep(350) // the app drops a second tap on one element within 300 ms of wall-clock time
        n.config[SemanticsActions.OnClick].action!!.invoke()
        idle(400)
    }

    /** The colour drawn near the right end of what shows [text] (an option's fill); needs @GraphicsMode(NATIVE). */
    fun fillOf(text: String): Int {
        val b = target(text, true, false).boundsInWindow
        val v = activity().window.decorView
        return Bitmap.createBitmap(v.width, v.height, Bitmap.Config.ARGB_8888).also { v.draw(Canvas(it)) }.getPixel(b.right.toInt() - 8, b.center.y.toInt())
    }

    fun type(label: String, value: String) {
        target(label, false, false).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Types [value] into the first text field on screen (one without a label). */
    fun typeInField(value: String) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            idle()
            val field = nodes().firstOrNull { SemanticsActions.SetText in it.config } ?: continue
            field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            return idle()
        }
        throw AssertionError("no text field; the screen shows: ${texts()}")
    }

    /**
     * Clicks an icon (a clickable without text) that follows the text [text] in its row: the [nth]
     * of the icons right after it, or the last of them with nth = -1 (a solution's bookmark and doubt).
     */
    fun clickIconRightOf(text: String, nth: Int = 0) {
        waitFor(text)
        val t = nodes().first { n -> n.texts().any { it.contains(text) } }
        val after = t.parent!!.children.dropWhile { it.id != t.id }.drop(1)
        val icons = after.takeWhile { n -> (n.texts() + n.children.flatMap { it.texts() }).all(String::isBlank) }
            .filter { SemanticsActions.OnClick in it.config }
        check(icons.isNotEmpty()) { "no icon after '$text'" }
        (if (nth < 0) icons.last() else icons[nth]).config[SemanticsActions.OnClick].action!!.invoke()
        idle(400)
    }
}

/** Signs in (through the app's own login), chooses the exam group on the first home visit, and returns the home screen. */
fun signedIn(email: String = "asha@example.com", password: String = email.substringBefore('@') + "1234"): Pair<ActivityController<HomeActivity>, Ui> {
    val home = TestApp.signIn(email, password)
    val ui = Ui { home.get() }
    if (runCatching { ui.waitFor("Select Category", 10) }.isSuccess) {
        ui.click("Bank & Insurance")
        ui.click("Apply")
    }
    return home to ui
}

/** Bottom bar: Test Series tab. */
fun Ui.testSeries() = click("Test Series", last = true).also { waitFor("Free Quizzes") }

/** Test Series -> Free Quizzes -> category -> chapter: the chapter's quiz list. */
fun Ui.openChapter(category: String = "Quantitative Aptitude", chapter: String = "Simplification") {
    testSeries()
    click("Free Quizzes")
    click(category)
    click(chapter)
}

/** Answers the open quiz one question at a time: an option letter, or null to leave it; then submits. */
fun Ui.answerQuiz(picks: List<String?>) {
    picks.forEachIndexed { i, pick ->
        waitFor("Ques ${i + 1}/")
        if (pick != null) click("$pick.")
        click(if (i == picks.lastIndex) "Submit" else "Next", last = true)
    }
    click("Yes")
}

/** Test Series -> [tab] -> exam category -> exam: the exam's test list. */
fun Ui.openExam(tab: String?, category: String, exam: String) {
    testSeries()
    if (tab != null) click(tab)
    click(category)
    click(exam)
}

/** From a test list: starts the first test not yet taken, in normal mode, through the tips screen. */
fun Ui.startTest() {
    click("Start")
    click("Start Test")
    tipsContinue()
}

/** The tips screen before a test: its Continue opens the test. */
fun Ui.tipsContinue() {
    waitFor("Read every question")
    click("Continue")
    waitFor("Ques: 1/")
}

/** On the running test: answers question by question ("Save & Next"), then submits the test. */
fun Ui.answerTest(picks: List<String?>) {
    picks.forEachIndexed { i, pick ->
        waitFor("Ques: ${i + 1}/")
        if (pick != null) click("$pick.")
        click("Save & Next")
    }
    click("Submit Test")
    click("Yes")
}

/** A direct call to the stub server, as another user's app would make it (for data a test needs beforehand). */
fun stubPost(path: String, body: String): JsonObject {
    val c = URL(StubServer.baseUrl() + path).openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Token", "test")
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write(body.toByteArray()) }
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
}

/** What the stub server stored for the quizzes and tests (TestApi's lists: bookmarks, doubts, liveRegistrations, attempts). */
fun stubStored(field: String): List<Any> {
    val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
    val tests = store.javaClass.getDeclaredField("tests").apply { isAccessible = true }.get(store)
    return (tests.javaClass.getDeclaredField(field).apply { isAccessible = true }.get(tests) as List<*>).filterNotNull()
}

/** The activity the last click started, built as Robolectric leaves it to the test. */
fun <T : Activity> started(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity ?: throw AssertionError("no activity started")
    check(intent.component?.className == type.name) { "started ${intent.component}" }
    return Robolectric.buildActivity(type, intent).setup().get()
}
