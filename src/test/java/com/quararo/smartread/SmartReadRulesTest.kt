package com.quararo.smartread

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

/** The rules the reading drills rest on: scoring per section, negative marks, a timer running out, a retake, an empty sentence, a free word missed once. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the analyses draw their images: one that is no image fails
@Config(qualifiers = "w360dp-h1280dp") // a tall phone: a question and all its options on one screen
class SmartReadRulesTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = TestApp.stop()

    /** Vocabulary right, Detail wrong, Inference seen and left: the stub scores what the app sent, skill by skill. */
    @Test fun drillIsScoredPerSectionRightWrongAndSkipped() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.drill(listOf(false, null))
        val d = stored(r.uid(), "Drills")
        assertTrue(d, Regex("\"right\":2,\"wrong\":0,\"skip\":0,[^}]*\"name\":\"Vocabulary\"").containsMatchIn(d))
        assertTrue(d, Regex("\"right\":0,\"wrong\":1,\"skip\":0,[^}]*\"name\":\"Detail\"").containsMatchIn(d))
        assertTrue(d, Regex("\"right\":0,\"wrong\":0,\"skip\":1,[^}]*\"name\":\"Inference\"").containsMatchIn(d))
    }

    /** The passage questions' time (3 minutes unless changed) runs out: the app says so and submits what was answered. */
    @Test fun questionTimeRunningOutSubmitsTheDrill() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        r.readVocab()
        r.toPassageQuiz()
        r.answer(true)
        r.ui.idle(185_000)
        r.ui.waitFor("Question attempt Time is Over, Submit Drill!")
        r.ui.click("Okay")
        r.ui.waitFor("Rank: 1")
        val d = stored(r.uid(), "Drills")
        assertTrue(d, d.contains("\"status\":\"Submit\"") && Regex("\"right\":1,\"wrong\":0,[^}]*\"name\":\"Detail\"").containsMatchIn(d))
    }

    /** Right, wrong, left: +1 -0.25 = 0.75; a re-attempt is scored on the device only, the stored first attempt stays. */
    @Test fun masteryNegativeMarksAndARetakeThatLeavesTheFirstScore() {
        val r = enterSmartRead("asha@example.com", "asha1234", nudge = true)
        r.ui.click("Let's Go")
        r.ui.click("Start")
        r.ui.click("Continue")
        r.mastery(listOf(true, false, null))
        r.ui.waitFor("Rank: 1")
        assertEquals("0.75/3", r.ui.valueAfter("Score"))
        assertEquals("1/3", r.ui.valueAfter("Skipped"))
        val first = Regex("\"utsr\":\"(\\w+)\"").find(stored(r.uid(), "Mastery"))!!.groupValues[1]
        r.ui.click("Re-Attempt")
        r.mastery(listOf(true, true, true))
        r.ui.waitFor("3/3")
        assertEquals("3.0/3", r.ui.valueAfter("Score"))
        assertTrue("the re-attempt is not sent as a submit", !stored(r.uid(), "Mastery").contains("\"marks\":3.0"))
        val kept = Views.ask("smartread-api/SmartReadMastery/analysis/${r.uid()}/$first", "{}")
        assertTrue(kept, kept.contains("\"right\":1,\"wrong\":1"))
    }

    /** An empty sentence is refused on the device: the field stays and nothing goes to be rated. */
    @Test fun anEmptySentenceIsRefusedAndNotSent() {
        val r = enterSmartRead("asha@example.com", "asha1234")
        r.startDrill()
        r.ui.click("Submit", nth = 1) // the sentence card's
        r.ui.waitFor("Sentence cannot be empty.")
        assertTrue(r.ui.shows("Type your sentence here..."))
        val words = Views.ask("smartread-api/SpeedDrills/${r.uid()}/SRD1", "{}")
        assertTrue(words, words.contains("\"name\":\"Abundant\"") && !words.contains("\"wordSentence\":\""))
    }

    /** A free word answered wrong shows its solution and waits for Next; answered right later, it counts as a second attempt. */
    @Test fun freeVocabAWrongAnswerWaitsForNextAndCountsAsASecondAttempt() {
        val r = enterSmartRead("meena@example.com", "meena1234")
        r.ui.click("Free Vocab Drills")
        r.ui.click("View All")
        r.ui.click("Start")
        r.ui.click("Continue")
        r.readVocab()
        val missed = r.answer(false)
        r.ui.click("Next")
        repeat(2) { if (!r.ui.shows("Submit Test")) r.answer(true) }
        r.ui.click("Submit Test")
        r.ui.waitFor("Free Vocab Drill Analysis")
        val utsr = Regex("\"utsr\":\"(\\w+)\"").find(Views.ask("smartread-api/SpeedDrills/FreeVocab/${r.uid()}/SR-BANK", "{}"))!!.groupValues[1]
        val words = Views.ask("smartread-api/SpeedDrills/vocab-analysis/${r.uid()}/$utsr", "{}")
        val word = missed.substringAfterLast(' ').lowercase().replaceFirstChar(Char::uppercase)
        assertTrue(words, Regex("\"name\":\"$word\",[^}]*\"first\":0,\"second\":1").containsMatchIn(words))
    }
}
