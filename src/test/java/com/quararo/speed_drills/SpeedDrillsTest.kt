package com.quararo.speed_drills

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.payment.PaymentActivity
import smk.smartkeeda.ui.settings.view.SettingActivity

/** The speed drills as a user meets them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home stacks both drill cards below the feature carousel
class SpeedDrillsTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = endProcess()

    @Test fun entersThroughVerificationIntoSpeedDrills() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.ui.waitFor("Excelling Speed and Accuracy")
        assertTrue(d.ui.shows("Solo Drills") && d.ui.shows("Marathon\nDrills"))
        d.ui.waitFor("Days Left") // asha's plan is valid
    }

    @Test fun homeShowsCategoriesDrillLevelAndPlanValidity() {
        val d = enterSpeedDrills("ravi@example.com", "ravi1234")
        d.ui.waitFor("Upgrade now!")
        // no plan and no drill yet: each kind of drill offers its free tries, none used
        assertEquals(2, d.ui.texts().count { it == "0 of 3 free tries used" })
        d.ui.click("Easy to Moderate")
        d.ui.click("Moderate to Difficult - PO")
        d.ui.idle(1000)
        assertTrue(d.ui.texts().contains("Moderate to Difficult"))
        d.ui.click("0 of 3 free tries used")
        d.ui.waitFor("Arithmetic")
        assertTrue(d.ui.shows("Approximation"))
    }

    @Test fun resumesAPausedDrillWhereItWasLeft() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.startSolo()
        d.ui.click("Skip") // half a life
        d.answer(1, right = false) // a life; the third question is only seen
        d.ui.waitFor("Ques : 3/10")
        d.ui.click("Exit")
        d.ui.click("Yes")
        d.ui.waitGone("Ques : ")
        d.back()
        d.ui.waitFor("Excelling Speed and Accuracy")
        d.ui.click("Start Drilling")
        d.ui.waitFor("Question Solved : 1/10")
        d.ui.click("Resume")
        d.ui.waitFor("Total Questions")
        d.ui.click("Resume")
        d.ui.click("Continue")
        d.ui.waitFor("Ques : 3/10")
        // 1.5 lives left: two more wrong answers run them out
        d.answer(2, right = false)
        d.answer(3, right = false, next = false)
        d.ui.waitFor("Exhausted!")
        // the result counts what the user reached: one skip, three wrong; the six questions never seen are unseen
        d.ui.waitFor("Play Again")
        assertEquals("1", d.ui.valueAfter("Skipped"))
        assertEquals("6", d.ui.valueAfter("Unseen"))
        assertEquals("4 / 10", d.ui.valueAfter("Attempted"))
        d.ui.click("Home")
        d.ui.click("Performance")
        d.ui.waitFor("Question Attempted: 4")
    }

    @Test fun soloDrillServesTheChapterInEnglishAndSubmitsAfterTheLastQuestion() {
        val d = enterSpeedDrills("ravi@example.com", "ravi1234")
        d.startSolo()
        d.ui.waitFor("61 + 39 = ?")
        d.answer(0, right = true)
        d.ui.waitFor("24 + 31 = ?")
        (1..9).forEach { d.answer(it, right = true, next = it < 9) }
        d.ui.waitFor("Play Again")
        assertEquals("10", d.ui.valueAfter("Correct"))
        assertEquals("10 / 10", d.ui.valueAfter("Attempted"))
    }

    @Test fun marathonPausesOnIrregularBehaviour() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.startMarathon()
        repeat(15) { d.ui.click("A."); d.ui.click("Next"); d.ui.idle(300) }
        d.ui.waitFor("Warning: Misuse Detected")
        val clock = d.ui.texts().first { Regex("""\d\d:\d\d""").matches(it) }
        d.ui.idle(3000)
        assertTrue("the drill's clock stands still while paused", d.ui.shows(clock))
    }

    @Test fun finishingSoloAndMarathonInOneSessionEarnsMixedMastery() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RRRWRRRWRR")
        d.ui.waitFor("First Drill")
        d.ui.scroll(0f, dx = 2000f)
        assertFalse(d.ui.shows("Mixed Mastery"))
        d.ui.click("Home")
        d.startMarathon()
        d.ui.click("A.")
        d.ui.click("Submit"); d.ui.click("Yes")
        d.ui.waitFor("Marathoner") // the achievements earned, side by side
        d.ui.scroll(0f, dx = 2000f)
        d.ui.waitFor("Mixed Mastery")
    }

    @Test fun achievementGalleryListsAchievementsAndTheirProgress() {
        val d = enterSpeedDrills("meena@example.com", "meena1234")
        d.ui.click("Achievement")
        d.ui.waitFor("completed")
        d.ui.click("First Drill")
        d.ui.waitFor("Completed 0 out of 1")
    }

    @Test fun resultShowsTheScoreAndPlayAgainStartsANewDrill() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRWRRWRR")
        assertEquals("7", d.ui.valueAfter("Correct"))
        assertEquals("3", d.ui.valueAfter("Wrong"))
        assertTrue(d.ui.shows("Accuracy 70.0%") && d.ui.shows("Marks 6.25"))
        d.ui.click("Play Again")
        d.ui.waitFor("Ques : 1/10")
    }

    @Test fun solutionsListDetailAndADoubt() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRRRRRRR")
        d.ui.click("View Solutions")
        d.ui.click("Q1.")
        d.ui.waitFor("61 + 39 = ?")
        d.ui.clickRightOf("Ques - ")
        d.ui.type("Write doubt here", "Why is 61 + 39 not 101?")
        d.ui.click("Raise A Doubt")
        d.ui.waitFor("Doubt Submitted")
    }

    /** A status chip keeps the solutions of that status: of RWRRRRRRRR only Q2 was wrong. */
    @Test fun solutionsListFiltersByStatus() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRRRRRRR")
        d.ui.click("View Solutions")
        d.ui.waitFor("Q1.")
        d.ui.click("InCorrect")
        d.ui.waitGone("Q1.", seconds = 10) // Q1 and Q10 were right
        assertTrue(d.ui.shows("Q2."))
    }

    @Test fun performanceByCategoryAndChapter() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRWRRWRR")
        d.ui.click("Home")
        d.soloDrill("RRRRRRRRRR", "Approximation", "Square Roots", SQUARE_ROOTS_RIGHT)
        d.ui.click("Home")
        d.ui.click("Performance")
        d.ui.waitFor("85.00 %") // the user's own 17 of 20 right over both categories
        assertTrue(d.ui.shows("Question Attempted: 20"))
        assertEquals("10", d.ui.valueAfter("Total no of Ques : "))
        d.ui.click("Arithmetic")
        d.ui.waitFor("Strength and Weakness")
        assertTrue(d.ui.shows("All Chapters") && d.ui.shows("Addition"))
        // the chapter table's row: Addition, its accuracy, strength and the 10 questions attempted
        val texts = d.ui.texts()
        assertTrue(texts.toString(), texts.windowed(4).any { it[0] == "Addition" && it[3] == "10" })
    }

    @Test fun drillHistoryListsTheDrillAndOpensItsResult() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        val day = { SimpleDateFormat("dd MMM yyyy", Locale.getDefault()).format(Date()) }
        val before = day()
        d.soloDrill("RWRRWRRWRR")
        d.ui.click("Home")
        d.ui.click("History")
        d.ui.waitFor("Drill No 1")
        assertTrue(d.ui.shows("Acc: 70.0%"))
        assertTrue("the drill is dated today", d.ui.shows(before) || d.ui.shows(day()))
        d.ui.click("Drill No 1")
        d.ui.waitFor("Play Again")
        assertEquals("7", d.ui.valueAfter("Correct"))
    }

    @Test @Config(qualifiers = "w320dp-h470dp") // the cart's empty sticky header fails to measure on the phone screen
    fun buyingAPlanGoesToPaymentAndAnUnpaidPaymentLeavesThePlanInactive() {
        val d = enterSpeedDrills("ravi@example.com", "ravi1234")
        d.ui.click("Upgrade now!")
        d.ui.waitFor("Speed Drills 12 Months")
        d.ui.click("Speed Drills 12 Months")
        val pay = Robolectric.buildActivity(PaymentActivity::class.java, started(d.home.get(), PaymentActivity::class.java)).setup().tracked()
        val payUi = Ui { pay.get() }
        payUi.waitFor("Speed Drills 12 Months")
        payUi.click("Proceed")
        payUi.idle(2000)
        d.sd.pause().resume()
        d.ui.idle(1000)
        d.ui.waitFor("Upgrade now!")
        assertFalse(d.ui.shows("Days Left"))
    }

    @Test fun supportChatFromSpeedDrills() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.ui.scroll(3000f)
        d.ui.click("Talk to the Support Team")
        val intent = started(d.home.get(), SettingActivity::class.java)
        assertEquals("SpeedDrill", intent.getStringExtra("Responce"))
        val chat = Robolectric.buildActivity(SettingActivity::class.java, intent).setup().tracked()
        Views.type(chat.get(), R.id.editMessage, "Speed drill questions repeat")
        Views.click(chat.get(), R.id.buttonSend)
        Ui { chat.get() }.waitFor("Speed drill questions repeat")
    }
}

// ---------------------------------------------------------------------------------------------
// Shared by the speed drills tests.

/** Right options of the chapter Addition, in the order the stub server serves its questions. */
internal const val ADDITION_RIGHT = "CBDCBAEEEE"

/** Right options of the chapter Square Roots (category Approximation), in the order served. */
internal const val SQUARE_ROOTS_RIGHT = "ABCACEDDAB"

internal fun wrongOf(right: Char) = if (right == 'A') 'B' else 'A'

/** What [activity] shows in all its windows: the Material3 sheets and the dialogs open windows of their own. */
internal class Ui(private val activity: () -> Activity) {

    private fun Context.owner(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.owner()

    private fun windows(): List<View> {
        val a = activity()
        val wmg = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val views = wmg.javaClass.getDeclaredField("mViews").apply { isAccessible = true }.get(wmg) as List<*>
        val dialogs = views.filterIsInstance<View>().filter { it !== a.window.decorView && it.isShown && it.context.owner() === a }
        return dialogs.reversed() + a.window.decorView
    }

    private fun roots(v: View): List<RootForTest> = when (v) {
        is RootForTest -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { roots(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Nodes on screen: pages of a pager beside the one shown are composed too, but clipped to nothing across. */
    private fun nodes(): List<SemanticsNode> =
        windows().flatMap(::roots).flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .filter { !it.layoutInfo.isPlaced || it.boundsInRoot.right > it.boundsInRoot.left }

    private fun SemanticsNode.shown(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map(AnnotatedString::text) +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text) +
            config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()

    private fun viewTexts(v: View): List<String> = when (v) {
        is android.widget.TextView -> if (v.isShown && v.getGlobalVisibleRect(android.graphics.Rect())) listOf(v.text.toString()) else emptyList()
        is ViewGroup -> (0 until v.childCount).flatMap { viewTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Runs the main looper and lays out the Compose roots, as the shared harness does. */
    fun idle(ms: Long = 200) = Screen(activity).idle(ms)

    fun texts(): List<String> = nodes().flatMap { it.shown() } + windows().flatMap(::viewTexts)

    fun shows(text: String) = texts().any { it.contains(text) }

    fun waitFor(text: String, seconds: Int = 60): List<String> = until("'$text' not shown", seconds) {
        texts().takeIf { all -> all.any { it.contains(text) } }
    }

    fun waitGone(text: String, seconds: Int = 60) {
        until("'$text' still shown", seconds) { if (shows(text)) null else Unit }
    }

    /** Waits until one of [choices] is shown, and returns it. */
    fun waitForAny(vararg choices: String): String = until("none of ${choices.toList()} shown", 60) {
        texts().let { all -> choices.firstOrNull { c -> all.any { it.contains(c) } } }
    }

    /** The text shown right after [label] (a label and its value side by side), once the label shows. */
    fun valueAfter(label: String): String = until("'$label' not shown", 60) { texts().let { all -> if (label in all) all[all.indexOf(label) + 1] else null } }

    private fun <T> until(what: String, seconds: Int, probe: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it } }
        throw AssertionError("$what; the screen shows: ${texts()}")
    }

    /** The node showing [text] exactly (else containing it), the [nth] of them, or its nearest parent taking [action] once enabled. */
    private fun node(text: String, nth: Int, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode =
        until("'$text' not shown", 60) {
            val all = nodes()
            val hits = all.filter { n -> n.shown().any { it == text } }.ifEmpty { all.filter { n -> n.shown().any { it.contains(text) } } }
            hits.getOrNull(if (nth < 0) hits.size + nth else nth)?.let { hit ->
                var n: SemanticsNode? = hit
                while (n != null && action !in n.config) n = n.parent
                n?.takeIf { SemanticsProperties.Disabled !in it.config }
            }
        }

    fun click(text: String, nth: Int = 0) {
        node(text, nth, SemanticsActions.OnClick).config[SemanticsActions.OnClick].action!!.invoke()
        idle(400)
    }

    fun type(label: String, value: String) {
        node(label, 0, SemanticsActions.SetText).config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        idle()
    }

    /** Scrolls the first scrollable container (a dialog's first) by [dy] pixels down, or [dx] across. */
    fun scroll(dy: Float, dx: Float = 0f) {
        until("nothing scrolls", 60) { nodes().firstOrNull { SemanticsActions.ScrollBy in it.config } }
            .config[SemanticsActions.ScrollBy].action!!.invoke(dx, dy)
        idle(400)
    }

    /** Clicks the first clickable thing (an icon without text) on the row of [anchor], to its right. */
    fun clickRightOf(anchor: String) {
        val a = node(anchor, 0, SemanticsProperties.Text).boundsInRoot
        val target = nodes().filter { SemanticsActions.OnClick in it.config }
            .filter { it.boundsInRoot.left >= a.right && it.boundsInRoot.top < a.bottom && it.boundsInRoot.bottom > a.top }
            .minBy { it.boundsInRoot.left }
        target.config[SemanticsActions.OnClick].action!!.invoke()
        idle(400)
    }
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

/** Speed Drills as the signed-in user reaches it: HomeActivity's tab, the verifying splash, then the module. */
internal class Drills(val home: ActivityController<HomeActivity>) {
    lateinit var sd: ActivityController<SpeedDrillActivity>
    val ui = Ui { sd.get() }

    init { home.tracked() }

    fun open(): Drills {
        Ui { home.get() }.click("Speed Drills", nth = -1)
        val auth = Robolectric.buildActivity(SpeedDrillAuthActivity::class.java, started(home.get(), SpeedDrillAuthActivity::class.java)).setup().tracked()
        sd = Robolectric.buildActivity(SpeedDrillActivity::class.java, started(auth.get(), SpeedDrillActivity::class.java)).setup().tracked()
        ui.waitFor("Excelling Speed and Accuracy")
        ui.idle(1000)
        return this
    }

    /** The system back key. */
    fun back() {
        sd.get().onBackPressedDispatcher.onBackPressed()
        ui.idle(800)
    }

    /** Starts a new solo drill of [category] / [chapter] in English, from the home. */
    fun startSolo(category: String = "Arithmetic", chapter: String = "Addition") {
        ui.click(ui.waitForAny("Start Drilling", "free tries used"))
        ui.click(category)
        ui.click("10 Questions")
        ui.click(chapter)
        ui.waitFor("Total Questions")
        ui.click("Start")
        ui.click("Continue")
        ui.waitFor("Ques : 1/10")
    }

    /** Starts a new marathon drill of the chapters Addition and Multiplication, from the home. */
    fun startMarathon() {
        ui.click(ui.waitForAny("Start Drilling", "free tries used"), nth = 1)
        ui.click("Minutes")
        ui.click("Addition")
        ui.click("Multiplication")
        ui.click("Start Marathon")
        ui.waitFor("Selected Chapters :")
        ui.click("Start")
        ui.click("Continue")
        ui.waitFor("Ques : 1")
    }

    /** Answers question [i] of a solo drill ([rights] its right options) right or wrong, then goes on to the next. */
    fun answer(i: Int, right: Boolean, next: Boolean = true, rights: String = ADDITION_RIGHT) {
        ui.waitFor("Ques : ${i + 1}/10")
        val letter = if (right) rights[i] else wrongOf(rights[i])
        ui.click("$letter.")
        if (next) { ui.click("Next"); ui.idle(600) }
    }

    /** A whole solo drill (Addition unless told) answered as [pattern] (R right, W wrong), up to its result. */
    fun soloDrill(pattern: String, category: String = "Arithmetic", chapter: String = "Addition", rights: String = ADDITION_RIGHT) {
        startSolo(category, chapter)
        pattern.forEachIndexed { i, c -> answer(i, c == 'R', next = i < pattern.lastIndex, rights) }
        ui.waitFor("Play Again")
    }
}

/** Activities a test built; destroyed at its end, so none of them takes a later test's app-wide events. */
internal val opened = mutableListOf<ActivityController<*>>()

internal fun <T : ActivityController<*>> T.tracked(): T = also { opened += it }

/** Ends a test as the app's process ends (TestApp.start() gives the next test a fresh DataStore). */
internal fun endProcess() {
    opened.reversed().forEach { c -> runCatching { c.pause() }; runCatching { c.stop() }; runCatching { c.destroy() } }
    opened.clear()
    runCatching { shadowOf(android.os.Looper.getMainLooper()).idle() }
    TestApp.stop()
}

internal fun enterSpeedDrills(email: String, password: String) = Drills(TestApp.signIn(email, password)).open()
