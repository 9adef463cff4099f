package com.quararo.speed_drills

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import smk.smartkeeda.TestApp

/** The rules the speed drills rest on (helpers in SpeedDrillsTest.kt). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, as SpeedDrillsTest
class SpeedDrillRulesTest {

    @Before fun start() { TestApp.start() }
    @After fun stop() = endProcess()

    /** A wrong answer costs a life, a skipped question half; the drill ends once lives fall below zero. */
    @Test fun livesRunningOutEndTheSoloDrill() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.startSolo()
        d.ui.click("Skip")
        d.answer(1, right = false)
        d.answer(2, right = false)
        d.ui.waitFor("Ques : 4/10")
        d.ui.idle(2000)
        assertFalse("2.5 lives lost of 3: the drill goes on", d.ui.shows("Exhausted!"))
        d.answer(3, right = false, next = false)
        d.ui.waitFor("Exhausted!")
        d.ui.waitFor("Play Again")
        assertEquals("3", d.ui.valueAfter("Wrong"))
        assertEquals("1", d.ui.valueAfter("Skipped"))
        assertEquals("4 / 10", d.ui.valueAfter("Attempted"))
    }

    /** Runs of four right answers earn nothing; a run carried into the next drill that reaches five does. */
    @Test fun answerStreakCarriedAcrossDrillsEarnsTheStreakAchievement() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.soloDrill("WRRRRWRRRR")
        d.ui.waitFor("First Drill")
        d.ui.scroll(0f, dx = 2000f)
        assertFalse(d.ui.shows("Accuracy Apprentice"))
        d.ui.click("Play Again")
        "RWRRRRWRRR".forEachIndexed { i, c -> d.answer(i, c == 'R', next = i < 9) }
        d.ui.waitFor("Hot Streak") // the achievements earned, side by side
        d.ui.scroll(0f, dx = 2000f)
        d.ui.waitFor("Accuracy Apprentice")
    }

    /** Answers are kept on the device (sd_submit_questions); leaving without submitting, they reach the server on the next start. */
    @Test fun drillSavedLocallyIsSubmittedOnTheNextStart() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.startSolo()
        d.answer(0, right = true)
        d.answer(1, right = true)
        d.answer(2, right = false, next = false)
        d.ui.idle(1000)
        d.sd.pause().stop().destroy()
        d.open()
        // the home sends the saved drill while it asks for the ongoing ones; coming back to it asks again
        d.ui.click("History")
        d.back()
        d.ui.click("Start Drilling")
        d.ui.waitFor("Question Solved : 3/10")
    }

    /** Each question is timed from when it shows until it is answered; the server sums the times it was sent. */
    @Test fun timeIsKeptPerQuestion() {
        val d = enterSpeedDrills("asha@example.com", "asha1234")
        d.startSolo()
        d.answer(0, right = true)
        d.ui.waitFor("Ques : 2/10")
        d.ui.idle(6000)
        d.sd.pause(); d.ui.idle(6000); d.sd.resume() // time while the app is hidden is not counted
        (1..9).forEach { d.answer(it, right = it != 1, next = it < 9) }
        d.ui.waitFor("Play Again")
        assertEquals("9", d.ui.valueAfter("Correct"))
        assertEquals("1", d.ui.valueAfter("Wrong"))
        val wrongTime = d.ui.texts().first { it.startsWith("Wrong: ") }.substringAfterLast(':').trim().toInt()
        // 6 s waited on it, plus the app time the harness's own steps take (about 1 s per question)
        assertTrue("the wrong answer took about 6 s, the result says $wrongTime", wrongTime in 6..9)
    }
}
