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

/** The speed drills jobs as a user meets them (tests not passing yet: src/test/pending/com/quararo/speed_drills). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the home stacks both drill cards below the feature carousel
class SpeedDrillsTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = endProcess()

    @Test fun h1_entersThroughVerificationIntoSpeedDrills() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.ui.waitFor("Excelling Speed and Accuracy")
        assertTrue(d.ui.shows("Solo Drills") && d.ui.shows("Marathon\nDrills"))
    }

    @Test fun h2_homeShowsCategoriesDrillLevelAndPlanValidity() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.ui.waitFor("Days Left")
        d.ui.click("Easy to Moderate")
        d.ui.click("Moderate to Difficult - PO")
        d.ui.idle(1000)
        assertTrue(d.ui.texts().contains("Moderate to Difficult"))
        d.ui.click("Start Drilling")
        d.ui.waitFor("Arithmetic")
        assertTrue(d.ui.shows("Approximation"))
    }

    @Test fun h4_soloDrillServesTheChapterInEnglishAndSubmitsAfterTheLastQuestion() {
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

    @Test fun h7_achievementGalleryListsAchievementsAndTheirProgress() {
        val d = enterSpeedDrills("meena@example.com", "meena1234")
        d.ui.click("Achievement")
        d.ui.waitFor("completed")
        d.ui.click("First Drill")
        d.ui.waitFor("Completed 0 out of 1")
    }

    @Test fun h8_resultShowsTheScoreAndPlayAgainStartsANewDrill() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRWRRWRR")
        assertEquals("7", d.ui.valueAfter("Correct"))
        assertEquals("3", d.ui.valueAfter("Wrong"))
        assertTrue(d.ui.shows("Accuracy 70.0%") && d.ui.shows("Marks 6.25"))
        d.ui.click("Play Again")
        d.ui.waitFor("Ques : 1/10")
    }

    @Test fun h10_performanceByCategoryAndChapter() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRWRRWRR")
        d.ui.click("Home")
        d.ui.click("Performance")
        d.ui.waitFor("70.00 %")
        d.ui.click("Arithmetic")
        d.ui.waitFor("Strength and Weakness")
        assertTrue(d.ui.shows("All Chapters") && d.ui.shows("Addition"))
    }

    @Test fun h11_drillHistoryListsTheDrillAndOpensItsResult() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("RWRRWRRWRR")
        d.ui.click("Home")
        d.ui.click("History")
        d.ui.waitFor("Drill No 1")
        assertTrue(d.ui.shows("Acc: 70.0%"))
        d.ui.click("Drill No 1")
        d.ui.waitFor("Play Again")
        assertEquals("7", d.ui.valueAfter("Correct"))
    }
}

// ---------------------------------------------------------------------------------------------
// Shared by the part H tests.

/** Right options of the chapter Addition, in the order the stub server serves its questions. */
internal const val ADDITION_RIGHT = "CBDCBAEEEE"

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

    fun waitFor(text: String, seconds: Int = 20): List<String> = until("'$text' not shown", seconds) {
        texts().takeIf { all -> all.any { it.contains(text) } }
    }

    fun waitGone(text: String, seconds: Int = 20) {
        until("'$text' still shown", seconds) { if (shows(text)) null else Unit }
    }

    /** Waits until one of [choices] is shown, and returns it. */
    fun waitForAny(vararg choices: String): String = until("none of ${choices.toList()} shown", 20) {
        texts().let { all -> choices.firstOrNull { c -> all.any { it.contains(c) } } }
    }

    /** The text shown right after [label] (a label and its value side by side). */
    fun valueAfter(label: String): String = texts().let { it[it.indexOf(label) + 1] }

    private fun <T> until(what: String, seconds: Int, probe: () -> T?): T {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) { idle(); probe()?.let { return it } }
        throw AssertionError("$what; the screen shows: ${texts()}")
    }

    /** The node showing [text] exactly (else containing it), the [nth] of them, or its nearest parent taking [action] once enabled. */
    private fun node(text: String, nth: Int, action: androidx.compose.ui.semantics.SemanticsPropertyKey<*>): SemanticsNode =
        until("'$text' not shown", 20) {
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
    val end = System.currentTimeMillis() + 20_000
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

    fun open(): Drills {
        Ui { home.get() }.click("Speed Drills", nth = -1)
        val auth = Robolectric.buildActivity(SpeedDrillAuthActivity::class.java, started(home.get(), SpeedDrillAuthActivity::class.java)).setup()
        sd = Robolectric.buildActivity(SpeedDrillActivity::class.java, started(auth.get(), SpeedDrillActivity::class.java)).setup()
        ui.waitFor("Excelling Speed and Accuracy")
        ui.idle(1000)
        return this
    }

    /** The system back key. */
    fun back() {
        sd.get().onBackPressedDispatcher.onBackPressed()
        ui.idle(800)
    }

    /** Starts a new solo drill of Arithmetic / Addition in English, from the home. */
    fun startSolo() {
        ui.click(ui.waitForAny("Start Drilling", "free tries used"))
        ui.click("Arithmetic")
        ui.click("10 Questions")
        ui.click("Addition")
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

    /** Answers question [i] of the solo Addition drill right or wrong, then goes on to the next. */
    fun answer(i: Int, right: Boolean, next: Boolean = true) {
        ui.waitFor("Ques : ${i + 1}/10")
        val letter = if (right) ADDITION_RIGHT[i] else wrongOf(ADDITION_RIGHT[i])
        ui.click("$letter.")
        if (next) { ui.click("Next"); ui.idle(600) }
    }

    /** A whole solo Addition drill answered as [pattern] (R right, W wrong), up to its result. */
    fun soloDrill(pattern: String) {
        startSolo()
        pattern.forEachIndexed { i, c -> answer(i, c == 'R', next = i < pattern.lastIndex) }
        ui.waitFor("Play Again")
    }
}

/** Ends a test as the app's process ends (TestApp.start() gives the next test a fresh DataStore). */
internal fun endProcess() = TestApp.stop()

internal fun enterSpeedDrills(email: String, password: String) = Drills(TestApp.signIn(email, password)).open()
