package smk.smartkeeda.compose.ui.screens.testzone.descriptive

import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.testSeries

/** A descriptive (written) test from the Test Series tab, evaluated by the stub server from the text sent. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class DescriptiveTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** List -> instructions (questions, marks, time) -> write both answers -> submit -> summary with each question's score. */
    @Test fun writeSubmitAndSeeSummary() {
        val (_, ui) = signedIn()
        ui.testSeries()
        ui.click("Descriptive Tests")
        ui.click("SBI PO Mains Descriptive")
        ui.waitFor("Letter and Essay Test 1")
        ui.waitFor("30 Mins")
        ui.click("Start")
        // the instructions count the test's two questions, 15 + 25 marks and 30 minutes; the timer starts from them
        ui.waitFor("consists of 2 questions")
        ui.waitFor("The total marks for the Descriptive Test are 40 marks.")
        ui.waitFor("The total duration of the Descriptive Test is 30 minutes.")
        ui.click("Continue")
        ui.waitFor("00 : 29 : ")
        ui.typeInField("Dear Sir, I request you to update the mobile number linked to my savings account at your branch. My KYC is complete. Yours faithfully, Asha.")
        ui.click("Save & Next")
        ui.typeInField("UPI has brought digital payments to villages. Banks and internet access grow, but literacy and fraud remain problems.")
        ui.click("Save & Submit")
        ui.click("YES")
        ui.waitFor(" / 25")
        ui.waitFor("Q1. Write a letter")
    }
}
