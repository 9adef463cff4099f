package smk.smartkeeda.compose.ui.screens.testzone

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.answerTest
import smk.smartkeeda.compose.ui.screens.openExam
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.startTest
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.compose.ui.screens.stubStored
import smk.smartkeeda.compose.ui.screens.testSeries
import smk.smartkeeda.compose.ui.screens.tipsContinue
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity

/**
 * C4-C8: the test series from the bottom bar's Test Series tab, against the stub server. The LIC AAO
 * mock (test 2201: 4 questions, answers B C A C, +1 / -0.25 each, cut-off 2, 5 minutes) is free and
 * not section-wise. asha is user 1001, ravi 1002.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TestZoneTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    private fun Ui.openLicMock() = openExam("Insurance Exams", "LIC Exams", "LIC AAO Prelims")

    private fun Ui.back() {
        (activity() as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        idle(500)
    }

    /** C4: category -> exam (sub-category) -> the exam's tests, with what each test holds. */
    @Test fun browseTestSeriesCatalogue() {
        val (_, ui) = signedIn()
        ui.testSeries()
        ui.waitFor("IBPS Exams")
        ui.click("SBI Exams")
        ui.click("SBI Clerk Prelims")
        val tests = ui.waitFor("Test No Mock Test 1")
        assertTrue(tests.toString(), tests.any { it.contains("Test No Mock Test 2") } &&
            tests.any { it.contains("Marks: 10   Time: 30 min") })
    }
}
