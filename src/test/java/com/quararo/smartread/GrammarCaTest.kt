package com.quararo.smartread

import android.app.Activity
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views

/**
 * A grammar chapter's drills, a lesson, a rapid fire and a mastery test taken and submitted, summaries and solutions; the
 * current-affairs drill hung on a mock-drill test of the test-series tab, and its revision (tall screen: a question and all its options).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the analyses draw their images: one that is no image fails
@Config(qualifiers = "w360dp-h1280dp")
class GrammarCaTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = TestApp.stop()

    @Test fun grammarLessonAndRapidFireSubmittedThenSummaryAndSolutions() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("GR")
        r.ui.click("Subject-Verb Agreement")
        r.ui.waitFor("Agreement Drill 1")
        r.ui.click("Start")
        r.ui.click("Continue")
        r.readVocab()
        r.answer(true); r.ui.click("Next")
        r.answer(true); r.ui.click("Submit")
        r.ui.waitFor("Retake")
        val chapters = stored(r.uid(), "Grammar")
        assertTrue(chapters, chapters.contains("\"completed\":1"))
        r.ui.click("Start") // the rapid fire
        r.ui.click("Continue")
        r.answer(true) // the last question: the drill is submitted
        r.ui.waitFor("Test Summary")
        assertEquals("1.0/1", r.ui.valueAfter("Score"))
        r.ui.click("View Solution")
        r.ui.waitFor("The verb agrees with the nearer subject 'clerks'.")
    }

    @Test fun aWrongAnswerInAGrammarLessonComesBackUntilRightAndIsCounted() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("GR")
        r.ui.click("Subject-Verb Agreement")
        r.ui.click("Start", nth = 0)
        r.ui.click("Continue")
        r.readVocab()
        val first = r.answer(false)
        val next = mutableListOf<String>() // the questions shown after it (picked at random among those not yet right)
        repeat(4) { if (!r.ui.shows("Submit")) { r.ui.click("Next"); r.ui.idle(1000); next += r.answer(true) } }
        assertTrue(next.toString(), first in next)
        r.ui.click("Submit")
        r.ui.waitFor("Retake")
        assertTrue(Views.ask("smartread-api/Grammer/Solution/${r.uid()}/GD1", "{}").contains("\"noOfAttempt\":1"))
    }

    @Test fun grammarMasteryTestSubmittedThenItsSummary() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("GR")
        r.ui.click("Subject-Verb Agreement")
        r.ui.waitFor("Agreement Mastery Test")
        r.ui.click("Start", nth = -1)
        r.ui.click("Continue")
        r.answer(true)
        r.ui.click("Submit")
        r.ui.click("Yes")
        r.ui.waitFor("Test Summary")
        assertEquals("1.0/1", r.ui.valueAfter("Score"))
        r.ui.click("View Solution")
        r.ui.waitFor("'news' is singular: 'is'.")
        r.back(); r.back() // the chapter's list: the submitted test's solution, analysis and retake icons
        r.tapRow("Agreement Mastery Test", 1)
        r.ui.waitFor("Test Summary")
        assertTrue(r.ui.shows("Out of 1 users"))
    }

    /** Options are html text views inside a clickable row: taps the row around the option showing [text]. */
    private fun pick(a: Activity, ui: Ui, text: String) {
        fun row() = Views.all(a.window.decorView, TextView::class.java).firstOrNull { it.isShown && it.text.toString().trim() == text }?.let { tv ->
            val (x, y) = IntArray(2).also(tv::getLocationInWindow).let { it[0] + tv.width / 2f to it[1] + tv.height / 2f }
            ui.nodes().filter { SemanticsActions.OnClick in it.config && it.boundsInWindow.contains(Offset(x, y)) }
                .minByOrNull { it.boundsInWindow.width * it.boundsInWindow.height }
        }
        Views.waitUntil(a, "option '$text' shown") { row() != null }
        row()!!.config[SemanticsActions.OnClick].action!!.invoke()
        ui.idle(600)
    }

    @Test fun caDrillFromAMockDrillTestThenItsRevision() {
        val home = TestApp.signIn("asha@example.com", "asha1234")
        val ui = Ui { home.get() }
        if (runCatching { ui.waitFor("Select Category", 10) }.isSuccess) { ui.click("Bank & Insurance"); ui.click("Apply") }
        ui.click("Test Series", nth = -1)
        ui.click("Mock Drills") // main category 2
        ui.click("SBI Mock Drills")
        ui.click("Quant Mock Drill")
        ui.click("Economy News Drill 1")
        ui.waitFor("CA MockDrill Pro: Master Your Current Affairs:")
        ui.click("Continue")
        ui.waitFor("News count")
        ui.click("Continue") // the sheet: news count and language
        ui.waitFor("The central bank kept the repo rate unchanged") // the word's news
        ui.click("Start Quiz")
        val q = "Choose the meaning of MITIGATE"
        val asked = mutableListOf<String>() // the word's question and its news question, in either order
        while (asked.size < 2) {
            val at = ui.waitForAny(*(listOf(q, "Why was the repo rate kept unchanged?") - asked).toTypedArray(), "Next")
            if (at == "Next") ui.click("Next") else { asked += at; pick(home.get(), ui, QUESTIONS.getValue(at).first) }
        }
        ui.click("Submit Test")
        ui.waitFor("CA MockDrill Pro Analysis")
        assertTrue(Views.ask("smartread-api/SpeedDrills/MockDrillsNew/${Views.userId()}/402/104", "{}").contains("\"status\":\"Submit\""))
        repeat(2) { home.get().onBackPressedDispatcher.onBackPressed(); ui.idle(1000) }
        ui.click("Quant Mock Drill") // the test list again, now with the drill's revision
        ui.click("Economy News Drill 1", nth = 1)
        ui.click("Continue")
        ui.waitFor("Language")
        ui.click("Continue") // the sheet: language
        ui.click("Start Quiz") // past the word to revise
        ui.waitFor(q)
        pick(home.get(), ui, QUESTIONS.getValue(q).first)
        ui.click("Finish Test")
        ui.waitFor("CA MockDrill Pro Analysis")
        ui.waitFor("Mitigate")
        assertTrue(Views.ask("smartread-api/VocabRevison/List/${Views.userId()}/402/RoundUp/104", "{}").contains("\"status\":\"Submit\""))
    }
}
