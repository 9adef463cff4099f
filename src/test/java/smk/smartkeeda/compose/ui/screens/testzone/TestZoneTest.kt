package smk.smartkeeda.compose.ui.screens.testzone

import android.webkit.WebView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.until
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.answerTest
import smk.smartkeeda.compose.ui.screens.openExam
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.startTest
import smk.smartkeeda.compose.ui.screens.started
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.compose.ui.screens.stubStored
import smk.smartkeeda.compose.ui.screens.testSeries
import smk.smartkeeda.compose.ui.screens.tipsContinue
import smk.smartkeeda.ui.testzone.view.WebViewActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.stubserver.StubServer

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

    /**
     * C5 and the rules: a first attempt (2 right, 1 wrong, 1 left = 1.75), then a retake (all right = 4.0)
     * which is scored apart: the test list keeps showing the first attempt's marks.
     */
    @Test fun takeMockTestAndRetake() {
        val (_, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.answerTest(listOf("B", "C", "B", null))
        assertTrue("1.75/" in ui.waitFor("Your marks for the session"))

        ui.click("Back")
        ui.waitFor("Your marks: 1.75/4")
        ui.click("Retake")
        ui.waitFor("Full Length Re-attempt")
        ui.click("Continue")
        ui.tipsContinue()
        ui.answerTest(listOf("B", "C", "A", "C"))
        assertTrue("4.0/" in ui.waitFor("Your marks for the session"))
        ui.click("Back")
        ui.waitFor("Your marks: 1.75/4")
    }

    /**
     * C6: smart analysis ranks against others' first attempts; its breakdowns open on their data; comparing with a
     * friend by email opens the compare screen on the friend's figures; its Solution opens the solutions (C7).
     */
    @Test fun smartAnalysisAndCompareWithFriend() {
        val ravi = stubPost("tapi/v2/Testzone/PrepareTest", """{"UserId":1002,"TestId":2201}""")
        stubPost("tapi/v2/Testzone/SubmitTestData", """{"UserId":1002,"TestId":2201,"UtSrNo":${ravi["UtSrNo"]},
            "TestStatus":"Submit","QuestionData":[{"TQAutoID":100072,"SelOpt":"B","S":"Y"}]}""")
        val (home, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.answerTest(listOf("B", "C", "A", null))
        val analysis = ui.waitFor("Rank Achieved")
        assertTrue(analysis.toString(), "3.0/" in analysis && "1/" in analysis && "100.00 %" in analysis)

        // each breakdown's pages (ViewPager2) show a figure of the attempt
        for ((card, shows) in listOf("Speed" to "00:00:", "Overall Performance" to "Accuracy so far",
                "Time Distribution" to "Topper vs you", "Strong vs Weak Areas" to "Banking", "Question Preference" to "4")) {
            ui.click(card)
            val page = Robolectric.buildActivity(TestzoneActivity::class.java, until("$card not opened") { shadowOf(home.get()).nextStartedActivity }).setup()
            Views.waitUntil(page.get(), "$card's pages") {
                Views.all(page.get().window.decorView, ViewPager2::class.java).flatMap(Views::texts).any { it.startsWith(shows) }
            }
            page.pause().stop().destroy()
        }
        ui.click("Marks vs Percentile")
        val chart = Robolectric.buildActivity(TestzoneActivity::class.java, until("no chart opened") { shadowOf(home.get()).nextStartedActivity }).setup().get()
        Views.waitUntil(chart, "the marks vs percentile chart") { (chart.requireViewById<LineChart>(R.id.lineChart).data?.dataSets.orEmpty().sumOf { it.entryCount }) > 0 }
        assertTrue(!chart.requireViewById<android.view.View>(R.id.layout_2).isShown)

        ui.click("Compare Result")
        ui.waitFor("Compare With Friend")
        ui.type("Enter Friend Email Id", "ravi@example.com")
        ui.click("Compare Result", last = true)
        val compare = until("no compare screen opened") { shadowOf(home.get()).nextStartedActivity }
        assertEquals(TestzoneActivity::class.java.name, compare.component?.className)
        assertEquals("CompareMode", compare.getStringExtra("DESTINATION"))
        assertEquals(ravi["UtSrNo"].asInt, compare.getIntExtra("CompareUtSrNo", 0))
        Views.waitFor(Robolectric.buildActivity(TestzoneActivity::class.java, compare).setup().get(), "Ravi Kumar: 1.0")

        ui.click("Solution")
        ui.click("Go to Solution")
        val solution = until("no solutions opened") { shadowOf(home.get()).nextStartedActivity }
        Views.waitFor(Robolectric.buildActivity(TestzoneActivity::class.java, solution).setup().get(), "The Reserve Bank of India was set up in")
    }

    /** C7: a taken test's solutions from the test list; bookmark a question and raise a doubt; the server stores both. */
    @Test fun testSolutionsBookmarkAndDoubt() {
        val (_, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.answerTest(listOf("A", "C", "A", "C"))
        ui.waitFor("Your marks for the session")
        ui.click("Back")
        ui.click("Solution")
        ui.waitFor("The Reserve Bank of India was set up in")
        ui.clickIconRightOf("Q. 1/4")
        until("bookmark not stored") { stubStored("bookmarks").takeIf { it == listOf("1001|test|2201|100072") } }

        ui.clickIconRightOf("Q. 1/4", nth = 1)
        ui.click("UPDATE DOUBT") // nothing written yet: refused
        until("empty doubt not refused") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Enter Doubt" } }
        ui.type("Write your doubt", "Was it not 1935?")
        ui.click("UPDATE DOUBT")
        until("doubt not stored") { stubStored("doubts").takeIf { it.toString().contains("Was it not 1935?") } }
        until("the outcome not shown") {
            ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your doubt is sent; our faculty will answer it by email" }
        }
    }

    /** C8: registering for a live test that has not started yet. */
    @Test fun registerForLiveTest() {
        val (_, ui) = signedIn()
        ui.openExam(null, "IBPS Exams", "IBPS PO Prelims")
        ui.waitFor("Test No IBPS PO Live Mock")
        ui.click("Register")
        until("registration not stored") { stubStored("liveRegistrations").takeIf { it == listOf("1001|2101") } }
        until("the card still offers Register") { ui.texts().takeIf { "Register" !in it } }
    }

    /**
     * C5 and C7: SBI Clerk Prelims offers the time challenge and Hindi; its Previous Year 2025 is a web-based
     * test, which opens the stub's page of it in WebViewActivity.
     */
    @Test fun webTestAndTimeChallengeInHindi() {
        val (home, ui) = signedIn()
        ui.openExam(null, "SBI Exams", "SBI Clerk Prelims")
        ui.click("2025")
        ui.click("Start")
        val page = StubServer.baseUrl() + "files/test/2003.html"
        val web = started(home.get(), WebViewActivity::class.java)
        assertEquals(page, shadowOf(web.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
        assertTrue(URL(page).readText().contains("<h1>Previous Year 2025</h1>"))

        ui.click("2026")
        ui.click("Start")
        ui.click("Challenge Mode")
        ui.clickIconRightOf("Language") // Hindi
        ui.click("Continue", last = true)
        ui.waitFor("Time Challenge")
        assertTrue("Reasoning Ability" in ui.waitFor("10 min"))
        ui.click("Start", last = true)
        ui.tipsContinue()
        ui.waitFor("480 का 25% कितना है?")
    }

    /** Time running out submits the test with the answers given so far (1 right, 3 unattempted = 1.0). */
    @Test fun timeRunningOutSubmitsTest() {
        val (_, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.click("B.")
        ui.passMinutes(5)
        ui.click("Okay")
        assertTrue("1.0/" in ui.waitFor("Your marks for the session"))
    }
}
