/*
 * Robolectric tests that drive the SmartRead reading drills end to end against the stub server,
 * through the Reading and Ui helpers. enterSmartRead signs a user in and opens the module. Each
 * test then clicks and waits on visible texts, and checks either the screen or what the stub
 * stored, read back with Views.ask or stored. Answers come from QUESTIONS, which maps each served
 * question to a right and a wrong option, so the right/wrong/null lists passed to answer, drill,
 * quiz and mastery decide the scores asserted.
 */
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
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowTextToSpeech
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.payment.PaymentActivity
import smk.smartkeeda.compose.ui.until
import com.quararo.smartread.utils.calculateWpm

/**
 * The reading drills (buying a reading plan is in SmartReadTest): the drills need a screen tall enough for a question and all its options.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the analyses draw their images: one that is no image fails
@Config(qualifiers = "w360dp-h1280dp")
class SmartReadDrillsTest {

    /**
     * Starting TestApp before each test and stopping it after keeps every test on a fresh app and
     * stub, so no drill state carries from one test to the next.
     */
    @Before fun start() { TestApp.start() }
    @After fun stop() = TestApp.stop()

    @Test fun nudgeLeadsToTheMasteryTestWhichIsTakenAndAnalysed() {
        val r = enterSmartRead("asha@example.com", "asha1234", nudge = true)
        r.ui.click("Let's Go")
        r.ui.waitFor("Vocabulary Mastery Test 1")
        r.ui.click("Start")
        r.ui.waitFor("5 min") // the test's 300 seconds
        assertEquals("the total marks (3 questions of 1.0), not the count", "3.0", r.ui.valueAfter("Marks"))
        r.ui.click("Continue")
        // mastery clicks Next between answers and then Submit and Yes, so three right answers give
        // the 3.0/3 checked below.
        r.mastery(listOf(true, true, true))
        r.ui.waitFor("Rank: 1")
        assertEquals("3.0/3", r.ui.valueAfter("Score"))
        // The activity is torn down, and reopen builds a fresh SmartReadActivity through the
        // splash, so the marks read afterwards must come from what was stored.
        r.sr.pause().stop().destroy()
        r.reopen()
        r.ui.click("Revision", nth = -1) // no drill done: the Vocab Revision and Mastery Test tabs
        r.ui.waitFor("No Vocab Revision Quiz Available!")
        r.ui.click("Mastery Test")
        r.ui.waitFor("Marks")
        assertEquals("the marks, not the 3 questions", "3.0", r.ui.valueAfter("Marks"))
    }

    @Test fun fullDrillVocabPassageQuizSubmitThenAnalysisAndRank() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        r.readVocab()
        r.answer(true)
        // A right answer moves straight on, so no Next is clicked between the two vocabulary
        // answers.
        r.answer(true); r.ui.click("Proceed To Passage")
        r.ui.waitFor("Yes, I'm ready")
        assertEquals("passage and question times of 1-6 Min, 3 by default", 2, r.ui.texts().count { it == "3 Min" })
        r.ui.click("Yes, I'm ready")
        r.ui.click("Move To Questions")
        r.ui.click("Let's Move!")
        r.ui.idle(2000)
        r.back(); r.ui.click("Yes") // left in the passage questions
        // Returning through My tests after leaving mid-questions, the drill offers Attempt
        // Questions to resume.
        r.myTests()
        r.ui.waitFor("15 min") // the drill's 900 seconds
        r.ui.click("Attempt Questions")
        r.ui.click("Continue")
        // The regex matches a countdown from 02:00 to 03:59, so the timer shown is on the scale of
        // the 3 minutes chosen rather than the drill's 15.
        until("no timer within the 3 minutes chosen; the screen shows: ${r.ui.texts()}") { r.ui.texts().firstOrNull { Regex("0[23]:\\d\\d").matches(it) } }
        r.quiz(listOf(true, true))
        r.ui.waitFor("Rank: 1")
        assertTrue(r.ui.shows("Out of 1 users"))
        r.ui.click("Leaderboard")
        r.ui.waitFor("Asha Verma")
        // valueAfter reads the text beside the user's name on the leaderboard, and the stored
        // drills string is the failure message, so a mismatch shows what the stub computed.
        assertEquals(stored(r.uid(), "Drills"), "100.00%", r.ui.valueAfter("Asha Verma")) // 4 of 4 right
    }

    /** The words' speaker is let go once the drill has moved on from the words to their quiz. */
    @Test fun wordsSpeakerIsShutOnceTheQuizStarts() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        // The last TextToSpeech instance is captured while the words pages show, before the quiz
        // can create or release one.
        val speaker = ShadowTextToSpeech.getLastTextToSpeechInstance()
        r.readVocab()
        // answer(null) only waits for a known question and taps nothing, so reaching the quiz
        // alone must shut the speaker.
        r.answer(null)
        assertTrue(shadowOf(speaker).isShutdown)
    }

    @Test fun aDoubtOnAPassageQuestionIsSent() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        r.readVocab()
        r.toPassageQuiz()
        r.ui.click("Search") // the doubt icon
        r.ui.type("Write here ....", "Why is the habit the answer and not the income?")
        r.ui.click("Raise A Doubt")
        // The probe yields the toast text only when it equals "Question Reported", so any other
        // toast keeps the wait going.
        until("no 'Question Reported' toast") { ShadowToast.getTextOfLatestToast().takeIf { it == "Question Reported" } }
    }

    @Test fun solutionsDetailedAnalysisAndMyTestsAfterADrill() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        // The two vocabulary answers are right; the passage's first question is answered right and
        // its second wrong.
        r.drill(listOf(true, false))
        r.back() // from the drill's analysis to the reading home
        r.ui.click("Home", nth = -1)
        r.ui.click("Words Learned till date") // the sheet of the words learnt, one a word reference
        r.ui.waitFor("Prudent")
        assertEquals("3", r.ui.valueAfter("Words Learned till date"))
        r.ui.click("Prudent")
        r.ui.waitFor("A prudent saver keeps an emergency fund.")
        r.back()
        r.myTests()
        // words a minute from the reading time the app sent (ms)
        val read = Regex("\"timeSpend\":(\\d+)").find(Views.ask("smartread-api/SpeedDrills/${r.uid()}/SRD1", "{}"))!!.groupValues[1].toLong()
        // The expected label is worked out with the app's own calculateWpm from the stored time,
        // so it follows whatever reading time the app reported.
        r.ui.waitFor("${calculateWpm(68, read)} WPM")
        // Index 0 is the leftmost icon under the card, the solution.
        r.tapRow("Reading Drill 1", 0)
        // The solutions screen may open on either the vocabulary solution or the passage solution,
        // so either one ends the wait.
        r.ui.waitForAny("Abundant means plentiful.", "'the habit matters more than the amount'.")
        r.back()
        // nth = -1 picks the last node showing the text.
        r.ui.click("Detailed analysis", nth = -1)
        r.ui.waitFor("Total questions faced")
        r.ui.waitFor("Accuracy") // the first skill, Vocabulary: 2 of 2 right
        // valueAfter returns the first match on screen, which belongs to the first skill listed.
        assertEquals("100.00%", r.ui.valueAfter("Score"))
        assertEquals("100%", r.ui.valueAfter("Accuracy"))
    }

    @Test fun aSentenceWithANewWordIsRatedBesideItsWordReference() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        r.ui.waitFor("Word Reference")
        r.ui.waitFor("Fresh water is abundant in the hills.")
        assertTrue("a word with no audio shows no player", !r.ui.shows("00:00/"))
        // type finds the field by its placeholder and sets the text through its SetText action.
        r.ui.type("Type your sentence here...", "The orchard gave an abundant harvest this year.")
        r.ui.click("Submit", nth = 1) // the sentence card's (the first is the real-life card's)
        r.ui.waitFor("Good use of 'Abundant'.")
    }

    @Test fun vocabRevisionOfASubmittedDrillAndItsAnalysis() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.drill(listOf(true, true))
        r.back()
        r.ui.click("Revision", nth = -1)
        r.ui.click("Vocab Revision")
        r.ui.click("Prepare")
        r.ui.click("Continue")
        r.readVocab()
        r.answer(true) // a right answer moves straight on
        // After the last vocabulary answer the revision ends on Finish Test, not Submit.
        r.answer(true); r.ui.click("Finish Test")
        r.ui.waitFor("Vocab Revision Drill Analysis")
        r.ui.waitFor("Prudent")
        // RoundUp is submitted while Combo stays at Prepare, so the two revisions are stored
        // apart.
        assertTrue(Views.ask("smartread-api/VocabRevison/List/${r.uid()}/SR-BANK/RoundUp", "{}").contains("\"status\":\"Submit\""))
        assertTrue("the Combo revision is not taken", Views.ask("smartread-api/VocabRevison/List/${r.uid()}/SR-BANK/Combo", "{}").contains("\"status\":\"Prepare\""))
        r.back()
        r.ui.click("Combo Revision")
        r.ui.click("Prepare")
        r.ui.click("Continue")
        r.readVocab()
        // done is passed back into answer so that a question still in view is not answered twice.
        val done = mutableSetOf<String>()
        repeat(4) { done += r.answer(true, done) } // its words' questions and its passage's
        r.ui.click("Finish Test")
        r.ui.waitFor("According to the passage, what matters more in saving?")
        // valueAfter reads the question count shown beside the word in the analysis.
        assertEquals("the drill's and the Combo's answers, not the RoundUp's", "2 Questions", r.ui.valueAfter("Prudent"))
    }

    @Test fun videoLecturesList() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.ui.click("My Lectures")
        r.ui.click("View SmartRead Playlist")
        // Waiting for a lecture's title shows the playlist loaded from the stub.
        r.ui.waitFor("How to read a passage in 2 minutes")
    }

    @Test fun freeVocabDrillListStartQuizResult() {
        // This test uses a different stub user from the drill tests.
        val r = enterSmartRead("meena@example.com", "meena1234")
        r.ui.click("Free Vocab Drills")
        r.ui.click("View All")
        r.ui.waitFor("Free Vocab Drill 1")
        // The count shown beside "Unique Words" on the drill's card.
        assertEquals("2", r.ui.valueAfter("Unique Words"))
        r.ui.click("Start")
        r.ui.click("Continue")
        r.readVocab()
        r.answer(true) // a right answer moves straight on
        // The last word ends on either Submit Test or Move To Next Vocab, and whichever one shows
        // is clicked.
        r.answer(true); r.ui.click(r.ui.waitForAny("Submit Test", "Move To Next Vocab"))
        r.ui.waitFor("Free Vocab Drill Analysis")
        r.ui.waitFor("Lucid")
        assertEquals("one legend above the words", 1, r.ui.texts().count { it == "1st Attempt" })
    }
}
