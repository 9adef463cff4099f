package com.quararo.smartread

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.SemanticsPropertyKey
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.payment.PaymentActivity
import smk.smartkeeda.compose.ui.until

/** The reading module entered from the app's SmartRead tab, against the stub server (buying a reading plan is tested here: under the drills' tall screen the payment screen's sticky list fails to lay out). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the analyses draw their images: one that is no image fails
class SmartReadTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = TestApp.stop()

    @Test fun entersThroughVerificationIntoTheReadingHome() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        listOf("Reading Course", "My Lectures", "Free Vocab Drills").forEach { r.ui.waitFor(it) }
        r.myTests()
        assertTrue(r.ui.shows("Reading Drill 2"))
    }

    @Test fun grammarModeIsKeptAcrossARestart() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("GR")
        r.ui.waitFor("Subject-Verb Agreement")
        r.sr.pause().stop().destroy()
        r.reopen()
        r.ui.waitFor("Subject-Verb Agreement")
    }

    @Test fun liteModeOpensTheLiteDrill() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("Basic to Moderate")
        r.myTests()
        r.ui.click("Start")
        r.ui.waitFor("Lite: Sharpening Reading Comprehension")
        r.ui.click("Continue")
        r.readVocab()
        r.answer(true)
        r.answer(true); r.ui.click("Proceed To Passage")
        r.ui.waitFor("15 Min") // the drill's 900 seconds
        r.ui.click("Yes, I'm ready")
        r.answer(true); r.ui.click("Next")
        r.answer(true)
        r.ui.click("Submit")
        r.ui.click("Yes")
        r.ui.waitFor("Rank: 1")
        assertTrue("a Lite drill's analysis shows no passage time", !r.ui.shows("Time Spent on Passage"))
    }

    @Test fun buyingAReadingPlanGoesToPaymentAndUnpaidLeavesItLocked() {
        val r = enterSmartRead("ravi@example.com", "ravi1234")
        r.ui.click("Buy plan")
        r.ui.click("SmartRead 12 Months")
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, started(r.sr.get(), PaymentActivity::class.java)).setup()
        Ui { pay.get() }.waitFor("SmartRead 12 Months")
        Ui { pay.get() }.click("Proceed")
        until("no 'Payment failed' toast") { ShadowToast.getTextOfLatestToast().takeIf { it == "Payment failed" } }
        assertTrue(stored(r.uid(), "Drills").contains("\"status\":\"Buy\""))
    }
}

// ---------------------------------------------------------------------------------------------
// Shared by the reading module tests.

/** Reads and drives the Compose screens of an activity and its dialogs and sheets. */
internal class Ui(private val activity: () -> Activity) {
    private fun Context.owner(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.owner()

    private fun windows(): List<View> {
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>
        val a = activity()
        return views.filterIsInstance<View>().filter { it !== a.window.decorView && it.isShown && it.context.owner() === a }.reversed() + a.window.decorView
    }

    private fun roots(v: View): List<RootForTest> = if (v is RootForTest) listOf(v)
        else if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList()

    /** Every node; [seen] keeps those not clipped away (pages of a pager beside the one shown are composed too). */
    fun nodes(seen: Boolean = true): List<SemanticsNode> = windows().flatMap(::roots)
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
        .filter { !seen || !it.layoutInfo.isPlaced || it.boundsInRoot.right > it.boundsInRoot.left }

    private fun SemanticsNode.shown(): List<String> = config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
        listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) + config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewTexts(v: View): List<String> = when (v) {
        is TextView -> if (v.isShown && v.getGlobalVisibleRect(Rect())) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper; lays out the Compose roots (under Robolectric they are measured only when drawn). */
    fun idle(ms: Long = 200) = repeat((ms / 50).toInt().coerceAtLeast(1)) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); Thread.sleep(5)
        windows().flatMap(::roots).forEach { it.measureAndLayoutForTest() }
    }
    fun texts(): List<String> = nodes().flatMap { it.shown() } + windows().flatMap(::viewTexts)
    fun shows(text: String) = texts().any { it.contains(text) }
    fun waitFor(text: String, seconds: Int = 60): List<String> = until("'$text' not shown", seconds) { texts().takeIf { all -> all.any { it.contains(text) } } }
    fun waitForAny(vararg choices: String, seconds: Int = 60): String = until("none of ${choices.toList()} shown", seconds) { texts().let { all -> choices.firstOrNull { c -> all.any { it.contains(c) } } } }
    /** The text shown right after [label] (a label and its value side by side), once the label shows. */
    fun valueAfter(label: String): String = until("'$label' not shown", 60) { texts().let { all -> if (label in all) all[all.indexOf(label) + 1] else null } }

    private fun <T> until(what: String, seconds: Int, probe: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it } }
        throw AssertionError("$what; the screen shows: ${texts()}")
    }

    /** The [nth] node showing [text] exactly (else containing it; else one scrolled out of a sheet), or its nearest enabled parent taking [action]. */
    private fun node(text: String, nth: Int, action: SemanticsPropertyKey<*>): SemanticsNode = until("'$text' not shown", 60) {
        val hits = listOf(true, false).asSequence().flatMap { seen -> nodes(seen).let { all ->
            sequenceOf(all.filter { n -> n.shown().any { it == text } }, all.filter { n -> n.shown().any { it.contains(text) } }) } }
            .firstOrNull { it.isNotEmpty() }.orEmpty()
        hits.getOrNull(if (nth < 0) hits.size + nth else nth)?.let { hit ->
            generateSequence(hit) { it.parent }.firstOrNull { action in it.config }?.takeIf { SemanticsProperties.Disabled !in it.config }
        }
    }

    fun click(text: String, nth: Int = 0) { node(text, nth, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke(); idle(400) }
    fun type(label: String, value: String) { node(label, 0, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value)); idle() }
}

/** The Intent [from] started for [cls] (waits for the app to start it). */
internal fun started(from: Activity, cls: Class<out Activity>): Intent {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        Ui { from }.idle()
        val next = shadowOf(from).nextStartedActivity ?: continue
        if (next.component?.className == cls.name) return next
    }
    throw AssertionError("${from.javaClass.simpleName} did not start ${cls.simpleName}")
}

/** The questions the stub serves (stubs/server/data.json): question text -> (right option text, a wrong one). */
internal val QUESTIONS: Map<String, Pair<String, String>> by lazy {
    val sr = JsonParser.parseString(File("stubs/server/data.json").readText()).asJsonObject.getAsJsonObject("smartRead")
    fun JsonObject.list(k: String) = getAsJsonArray(k)?.map { it.asJsonObject }.orEmpty()
    val drills = sr.list("drills") + sr.list("freeVocab") + sr.list("caDrills") + sr.list("mastery") +
        sr.list("grammarChapters").flatMap { it.list("drills") }
    drills.flatMap { d -> d.list("vocabQuestions") + d.list("questions") + d.list("passages").flatMap { it.list("questions") } }
        .associate { q ->
            val right = q["optRight"].asString.replaceFirstChar(Char::lowercase)
            val wrong = listOf("optA", "optB", "optC", "optD", "optE").first { it != right }
            q["ques"].asString to (q[right].asString to q[wrong].asString)
        }
}

/** What the stub computes for the user from what the app sent: the reading drills (status, right/wrong/skip per skill) or the grammar chapters. */
internal fun stored(uid: String, what: String): String = when (what) {
    "Drills" -> Views.ask("smartread-api/SpeedDrills/Drills/$uid/SR-BANK", "{}")
    "Mastery" -> Views.ask("smartread-api/SmartReadMastery/Drills/$uid/SR-BANK", "{}")
    else -> Views.ask("smartread-api/Grammer/GetChapters", "{\"userId\":\"$uid\"}")
}

/** The reading module as the signed-in user reaches it: HomeActivity's SmartRead tab, the verifying splash, the module. */
internal class Reading(val home: ActivityController<HomeActivity>) {
    lateinit var sr: ActivityController<SmartReadActivity>
    val ui = Ui { sr.get() }

    /** The SmartRead tab is on the bottom bar of every exam group but Bank & Insurance. */
    fun open(nudge: Boolean): Reading {
        val h = Ui { home.get() }
        if (h.waitForAny("Select Category", "Bank & Insurance", seconds = 60) != "Select Category") h.click("Bank & Insurance")
        h.click("SSC & Railways")
        h.click("Apply")
        h.click("SmartRead", nth = -1)
        val auth = Robolectric.buildActivity(SRAuthActivity::class.java, started(home.get(), SRAuthActivity::class.java)).setup()
        Ui { auth.get() }.waitFor("Reading Course")
        sr = Robolectric.buildActivity(SmartReadActivity::class.java, started(auth.get(), SmartReadActivity::class.java)).setup()
        ui.waitFor("Reading Course")
        // an open mastery test (every user has one at first) brings the nudge
        if (!nudge && runCatching { ui.waitFor("I already did it", 10) }.isSuccess) ui.click("I already did it")
        return this
    }

    /** Leaves and comes back through the splash (which now finds the stored token). */
    fun reopen() {
        val auth = Views.launch(SRAuthActivity::class.java)
        sr = Robolectric.buildActivity(SmartReadActivity::class.java, started(auth.get(), SmartReadActivity::class.java)).setup()
        ui.waitFor("Reading Course")
    }

    fun uid(): String = Views.userId()

    fun back() { sr.get().onBackPressedDispatcher.onBackPressed(); ui.idle(800) }

    fun myTests() { ui.click("My tests", nth = -1); ui.waitFor("Reading Drill 1") }

    /** My tests -> Reading Drill 1 -> its start screen -> the vocabulary pages. */
    fun startDrill() {
        myTests()
        ui.click("Start")
        ui.click("Continue")
        ui.waitFor("Abundant")
    }

    /** Pages through the words (or the rule) to the quiz, if there is anything to read. */
    fun readVocab() {
        repeat(10) {
            val at = ui.waitForAny("Start Quiz", "Next", *QUESTIONS.keys.toTypedArray())
            if (at in QUESTIONS) return
            ui.click(at)
            if (at == "Start Quiz") return
        }
    }

    /** From the vocabulary quiz (all right: a right answer moves straight on) through the instructions and the passage to its questions. */
    fun toPassageQuiz() {
        answer(true)
        answer(true); ui.click("Proceed To Passage")
        ui.click("Yes, I'm ready")
        ui.click("Move To Questions")
        ui.click("Let's Move!")
    }

    /** A whole full-mode Reading Drill 1, its passage questions answered right / wrong / left (null), submitted. */
    fun drill(passage: List<Boolean?>) {
        startDrill()
        readVocab()
        toPassageQuiz()
        quiz(passage)
    }

    /** The passage questions shown answered right / wrong / left (null), the drill submitted. */
    fun quiz(passage: List<Boolean?>) {
        val done = mutableSetOf<String>() // the pager keeps the questions answered in view
        passage.forEachIndexed { i, right -> done += answer(right, done); if (i < passage.lastIndex) ui.click("Next") }
        ui.click("Submit")
        ui.click("Yes")
        ui.idle(2000)
    }

    /** The open mastery test answered right / wrong / left (null), submitted. */
    fun mastery(answers: List<Boolean?>) {
        answers.forEachIndexed { i, right -> answer(right); if (i < answers.lastIndex) ui.click("Next") }
        ui.click("Submit")
        ui.click("Yes")
        ui.idle(2000)
    }

    /** Answers the question shown (but those [done]) right or wrong (null leaves it); returns its text. */
    fun answer(right: Boolean?, done: Set<String> = emptySet()): String {
        var q = ""
        Views.waitUntil(sr.get(), "a known question") { q = ui.texts().firstOrNull { it.trim() in QUESTIONS && it.trim() !in done }?.trim() ?: ""; q.isNotEmpty() }
        if (right != null) pick(QUESTIONS.getValue(q).let { if (right) it.first else it.second })
        return q
    }

    private fun nodes() = ui.nodes(seen = false)

    private fun tap(n: SemanticsNode) { n.config[SemanticsActions.OnClick].action!!.invoke(); ui.idle(600) }

    /** Options are html text views inside a clickable row: taps the row around the option showing [text]. */
    fun pick(text: String) {
        fun shown() = Views.all(sr.get().window.decorView, TextView::class.java)
            .firstOrNull { it.isShown && it.getGlobalVisibleRect(Rect()) && it.text.toString().trim() == text }
        // an option below the fold: scroll the question down as a finger would
        repeat(3) { if (shown() == null) nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action!!.invoke(0f, 300f); ui.idle(300) } }
        val tv = shown() ?: return ui.click(text)
        val (x, y) = IntArray(2).also(tv::getLocationInWindow).let { it[0] + tv.width / 2f to it[1] + tv.height / 2f }
        val row = nodes().filter { SemanticsActions.OnClick in it.config && SemanticsProperties.Disabled !in it.config && it.boundsInWindow.contains(Offset(x, y)) }
            .minByOrNull { it.boundsInWindow.width * it.boundsInWindow.height }
        if (row != null) return tap(row)
        // no clickable row there: a finger on the option
        val t = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { sr.get().window.decorView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, it, x, y, 0)) }
        ui.idle(600)
    }

    /** Taps the [index]th icon of the row of actions under the card named [card] (solution, performance, retake). */
    fun tapRow(card: String, index: Int) {
        ui.waitFor(card)
        val name = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == card } == true }.boundsInWindow
        val below = nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.top >= name.bottom && it.boundsInWindow.width > 0 }
        val row = below.filter { it.boundsInWindow.top == below.minOf { b -> b.boundsInWindow.top } }.sortedBy { it.boundsInWindow.left }
        tap(row[index])
    }
}

internal fun enterSmartRead(email: String, password: String, nudge: Boolean = false) =
    Reading(TestApp.signIn(email, password)).open(nudge)
