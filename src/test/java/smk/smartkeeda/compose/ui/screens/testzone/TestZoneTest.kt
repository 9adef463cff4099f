package smk.smartkeeda.compose.ui.screens.testzone

import android.net.Uri
import android.os.Message
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.Button
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutInfo
import androidx.compose.ui.platform.InspectableValue
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.google.gson.JsonObject
import java.net.URL
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.component.SolutionSheetColumnContent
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
import smk.smartkeeda.ui.theme.colorGreen
import smk.smartkeeda.ui.theme.colorThemeRed
import smk.stubserver.StubServer

/**
 * The test series from the bottom bar's Test Series tab, against the stub server. The LIC AAO
 * mock (test 2201: 4 questions, answers B C A C, +1 / -0.25 each, cut-off 2, 5 minutes) is free and
 * not section-wise. asha is user 1001, ravi 1002.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class TestZoneTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    private fun Ui.openLicMock() = openExam("Insurance Exams", "LIC Exams", "LIC AAO Prelims")

    /** The colour of the border around the option shown as [option] on the page on screen. */
    private fun Ui.optionBorder(option: String): Color {
        val text = nodes().first { n ->
            n.boundsInWindow.width > 0f && n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text == option }
        }
        var box: LayoutInfo? = text.layoutInfo
        while (box != null) {
            box.getModifierInfo().map { it.modifier }.filterIsInstance<InspectableValue>()
                .firstOrNull { it.nameFallback == "border" }?.let { return it.valueOverride as Color }
            box = box.parentInfo
        }
        throw AssertionError("no border around $option")
    }

    /** Category -> exam (sub-category) -> the exam's tests, with what each test holds; a later section's palette. */
    @Test fun browseTestSeriesCatalogue() {
        val (home, ui) = signedIn()
        ui.testSeries()
        ui.waitFor("IBPS Exams")
        ui.click("SBI Exams")
        ui.click("SBI Clerk Prelims")
        val tests = ui.waitFor("Test No Mock Test 1")
        assertTrue(tests.toString(), tests.any { it.contains("Test No Mock Test 2") } &&
            tests.any { it.contains("Marks: 10   Time: 30 min") })

        // the SSC group (no mock drills) has its exams under their own main category
        repeat(2) { home.get().onBackPressedDispatcher.onBackPressed(); ui.idle(1000) } // back to the Test Series tab
        ui.click("Home", last = true)
        ui.click("Bank & Insurance") // the group's title opens the list of groups
        ui.click("SSC & Railways")
        ui.click("Apply")
        ui.testSeries()
        ui.click("SSC Exams") // the tab
        ui.click("SSC Exams", last = true) // its category
        ui.click("SSC CGL Tier I")
        ui.waitFor("Test No SSC CGL Mock 1")

        // its second section (questions 5-8): a chip of the question palette opens its own question
        ui.startTest()
        repeat(4) { ui.click("Save & Next") }
        ui.waitFor("Ques: 5/8")
        ui.click("Questions") // the palette's button
        ui.click("6")
        ui.waitFor("Ques: 6/8")
    }

    /**
     * A test attempt and the rules: a first attempt (2 right, 1 wrong, 1 left = 1.75), paused on its second question and
     * continued there with the answer given; then a retake (all right = 4.0) which is scored apart: the test
     * list keeps showing the first attempt's marks.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) // the chosen option is told by its fill alone
    fun takeMockTestAndRetake() {
        val (_, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.click("B.")
        ui.click("Clear Response") // the chosen option is no longer shown as chosen
        assertEquals(ui.fillOf("A."), ui.fillOf("B."))
        ui.click("B.")
        ui.click("Save & Next")
        ui.click("C.")
        ui.click("Pause/Play")
        ui.click("Yes")
        ui.click("Continue") // the list's card
        ui.waitFor("Read every question")
        ui.click("Continue")
        ui.waitFor("Ques: 2/")
        assertNotEquals(ui.fillOf("A."), ui.fillOf("C."))
        for (pick in listOf(null, "B", null)) { if (pick != null) ui.click("$pick."); ui.click("Save & Next") }
        ui.click("Submit Test")
        ui.click("Yes")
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
     * Smart analysis ranks against others' first attempts; its breakdowns open on their data; comparing with a
     * friend by email opens the compare screen on the friend's figures; its Solution opens the solutions.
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
            val opened = until("$card not opened") { shadowOf(home.get()).nextStartedActivity }
            if (card == "Overall Performance") assertEquals(1, opened.getIntExtra("TestCount", -1)) // her own tests of the exam
            val page = Robolectric.buildActivity(TestzoneActivity::class.java, opened).setup()
            Views.waitUntil(page.get(), "$card's pages") {
                Views.all(page.get().window.decorView, ViewPager2::class.java).flatMap(Views::texts).any { it.startsWith(shows) }
            }
            if (card == "Overall Performance") assertTrue(Views.texts(page.get().window.decorView).contains("PERCENTILE"))
            if (card == "Speed") { // her past chip: she has taken no earlier test of the exam
                Views.click(page.get(), R.id.firstQuaterExpand) // its first quarter's figures
                Views.click(page.get(), R.id.chip2)
                Views.waitFor(page.get(), "No earlier attempt")
            }
            if (card == "Time Distribution") Views.waitUntil(page.get(), "the time-spent rows below the pie chart") {
                page.get().requireViewById<RecyclerView>(R.id.timeAllocRecyclerView1).let { it.childCount > 0 && it.getChildAt(0).height > 0 }
            }
            if (card == "Time Distribution") // her first attempt: the "Past vs You" page says so, the topper's page does not
                assertEquals(1, Views.waitFor(page.get(), "no earlier attempt").count { "no earlier attempt" in it })
            page.pause().stop().destroy()
        }
        ui.click("Overview") // its summary says when the test was completed, as a date the user reads
        val overview = Robolectric.buildActivity(TestzoneActivity::class.java, until("Overview not opened") { shadowOf(home.get()).nextStartedActivity }).setup()
        Views.waitFor(overview.get(), LocalDate.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy")))
        overview.pause().stop().destroy()
        ui.click("Marks vs Percentile")
        val chart = Robolectric.buildActivity(TestzoneActivity::class.java, until("no chart opened") { shadowOf(home.get()).nextStartedActivity }).setup().get()
        Views.waitUntil(chart, "the marks vs percentile chart") { (chart.requireViewById<LineChart>(R.id.lineChart).data?.dataSets.orEmpty().sumOf { it.entryCount }) > 0 }
        assertTrue(!chart.requireViewById<android.view.View>(R.id.layout).isShown)

        ui.click("Compare Result")
        ui.waitFor("Compare With Friend")
        ui.type("Enter Friend Email Id", "ravi@example.com")
        ui.click("Compare Result", last = true)
        val compare = until("no compare screen opened") { shadowOf(home.get()).nextStartedActivity }
        assertEquals(TestzoneActivity::class.java.name, compare.component?.className)
        assertEquals("CompareMode", compare.getStringExtra("DESTINATION"))
        assertEquals(ravi["UtSrNo"].asInt, compare.getIntExtra("CompareUtSrNo", 0))
        val compared = Robolectric.buildActivity(TestzoneActivity::class.java, compare).setup().get()
        Views.waitFor(compared, "Ravi Kumar: 1.0")
        Views.click(compared, R.id.overviewButton) // its breakdowns put the friend's figures where the topper's stand
        Views.waitFor(compared, "Ravi Kumar VS You")
        Views.waitUntil(compared, "Ravi's marks in the chart") {
            Views.all(compared.window.decorView, BarChart::class.java).any { c -> c.data?.dataSets.orEmpty().any { it.label == "Ravi Kumar" && it.getEntryForIndex(0).y == 1f } }
        }

        val again = Robolectric.buildActivity(TestzoneActivity::class.java, compare).setup().get() // its Speed: Ravi answered the first question alone, she the second too
        Views.waitFor(again, "Ravi Kumar: 1.0")
        Views.click(again, R.id.speedButton)
        fun q(col: Int) = again.requireViewById<android.view.View>(col).requireViewById<android.widget.TextView>(R.id.topicsTouchedText).text.toString()
        Views.waitUntil(again, "Ravi's own quarters beside hers") { q(R.id.firstTopperTopicsQuarterLayout) == "Rgt:1\nWrg:0" &&
            q(R.id.secondTopperTopicsQuarterLayout) == "Rgt:0\nWrg:0" && q(R.id.secondYouTopicsQuarterLayout) == "Rgt:1\nWrg:0" }
        // a quarter's row, which shows its time, opens its figures, closed till then, on screen
        fun seen(col: Int) = again.requireViewById<android.view.View>(col).requireViewById<android.widget.TextView>(R.id.topicsTouchedText)
            .let { it.isShown && it.getGlobalVisibleRect(android.graphics.Rect()) }
        assertTrue(listOf(R.id.secondTopperTopicsQuarterLayout, R.id.secondYouTopicsQuarterLayout).none(::seen))
        Views.click(again, R.id.secondQuaterExpand)
        assertTrue(listOf(R.id.secondTopperTopicsQuarterLayout, R.id.secondYouTopicsQuarterLayout).all(::seen))

        ui.click("Solution")
        ui.click("Go to Solution")
        val solution = until("no solutions opened") { shadowOf(home.get()).nextStartedActivity }
        val solutions = Robolectric.buildActivity(TestzoneActivity::class.java, solution).setup().get()
        Views.waitFor(solutions, "The Reserve Bank of India was set up in")
        // its questions have no direction: no direction button stands under them
        assertTrue(Views.all(solutions.window.decorView, Button::class.java).filter { it.id == R.id.directionButoon }.let { b -> b.isNotEmpty() && b.none { it.isShown } })
    }

    /** The solution sheet's compare option, where it is offered, reads as compare, not as the solution mode again. */
    @Test fun solutionSheetTellsCompareFromSolutionMode() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        screen.setContent { Column { with(SolutionSheetColumnContent(false, mutableStateOf("Viewmode"), true, {}, {})) { Content() } } }
        val shown = Ui { screen }.waitFor("Compare with Friends", seconds = 10)
        assertEquals(1, shown.count { it == "See every question with its solution." })
    }

    /** A taken test's solutions from the test list; bookmark a question and raise a doubt; the server stores both. */
    @Test fun testSolutionsBookmarkAndDoubt() {
        val (_, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.answerTest(listOf("A", "C", "A", "C"))
        ui.waitFor("Your marks for the session")
        ui.click("Back")
        ui.click("Solution")
        ui.waitFor("The Reserve Bank of India was set up in")
        // the first question was answered A: A is marked wrong, the right B marked right
        assertEquals(listOf(colorThemeRed, colorGreen), listOf("A.", "B.").map { ui.optionBorder(it) })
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

    /** Registering for a live test that has not started yet. */
    @Test fun registerForLiveTest() {
        val (_, ui) = signedIn()
        ui.openExam(null, "IBPS Exams", "IBPS PO Prelims")
        ui.waitFor("Test No IBPS PO Live Mock")
        ui.click("Register")
        until("registration not stored") { stubStored("liveRegistrations").takeIf { it == listOf("1001|2101") } }
        until("the card still offers Register") { ui.texts().takeIf { "Register" !in it } }
        val card = ui.texts().dropWhile { it != "Test No IBPS PO Live Mock" }.drop(1).takeWhile { !it.startsWith("Test No") }
        assertTrue(card.toString(), "Start" !in card) // it opens on 2099-12-20
    }

    /**
     * SBI Clerk Prelims offers the time challenge and Hindi; its Previous Year 2025 is a web-based
     * test, which opens the stub's page of it in WebViewActivity. Its Mock Test 1 is section-wise (4, 3 and 3
     * questions; answers B A C B, B A B, B C A) and its retake offers Shuffle Mode.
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

        // a section's submit opens the next section; the last one submits the test: 9 right, 1 wrong = 8.75
        var no = 0
        for ((picks, submit) in listOf(listOf("B", "A", "C", "B") to "Submit Section", listOf("B", "A", "B") to "Submit Section",
                listOf("B", "C", "B") to "Submit Test")) {
            for (pick in picks) { ui.waitFor("Ques: ${++no}/10"); ui.click("$pick."); ui.click("Save & Next") }
            ui.click(submit)
            ui.click("Yes")
        }
        assertTrue("8.75/" in ui.waitFor("Your marks for the session"))
        // the clock runs on in a later section: its questions are sent with the seconds spent on them
        val answers = stubStored("attempts").last().let { it.javaClass.getDeclaredField("answers").apply { isAccessible = true }.get(it) as Map<*, *> }
        assertTrue(answers.toString(), listOf("100030", "100031", "100032").sumOf { (answers[it] as JsonObject)["SpendTimeInSec"].asInt } > 0)

        // a retake in Shuffle Mode (the sheet's first choice) opens on another question; left blank (0 marks),
        // it ranks among the takers in the place of her first attempt: 1 of 1
        ui.click("Back")
        ui.waitFor("Your marks: 8.75/10")
        ui.click("Retake")
        ui.waitFor("Shuffle Mode")
        ui.click("Continue")
        ui.tipsContinue()
        assertTrue(ui.texts().none { "What is 25% of 480?" in it || "480 का 25% कितना है?" in it })
        for (submit in listOf("Submit Section", "Submit Section", "Submit Test")) { ui.click(submit); ui.click("Yes") }
        val rank = ui.waitFor("Rank Achieved").let { it.subList(it.indexOf("Rank Achieved") + 1, it.indexOf("Rank Achieved") + 3) }
        assertEquals(listOf("1/", "1"), rank)
    }

    /** A web test's portal link taken before its first page finished: once the page finishes, no wait dialog stays over it. */
    @Test fun webTestLinkBeforeItsPageLeavesNoWaitDialog() {
        val page = StubServer.baseUrl() + "files/test/2003.html"
        val a = Views.launch(WebViewActivity::class.java, "url" to page).get()
        val web = a.requireViewById<WebView>(R.id.webview)
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("https://tests.portal.example/test/2003/section/2"))
        shadowOf(web).webViewClient.onPageFinished(web, "https://tests.portal.example/test/2003/section/2")
        assertTrue("a wait dialog stays", ShadowDialog.getShownDialogs().none { it.isShowing })
    }

    /** A web test's mail link, on the page or in a window it opened, where no app handles mail: the test stays open. */
    @Test fun webTestMailLinkWithNoMailAppKeepsItOpen() {
        val a = Views.launch(WebViewActivity::class.java, "url" to StubServer.baseUrl() + "files/test/2003.html").get()
        val web = a.requireViewById<WebView>(R.id.webview)
        shadowOf(a.application).checkActivities(true) // no app here opens mailto: links
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link("mailto:help@example.com"))
        shadowOf(web).webChromeClient.onCreateWindow(web, false, true, Message.obtain(a.window.decorView.handler, 0, web.WebViewTransport()))
        val popup = Views.all(a.requireViewById(R.id.mainBrowserLayout), WebView::class.java).single()
        shadowOf(popup).setHitTestResult(ShadowWebView.createHitTestResult(WebView.HitTestResult.SRC_ANCHOR_TYPE, "mailto:help@example.com"))
        shadowOf(popup).webChromeClient.onCreateWindow(popup, false, true, Message.obtain())
        assertFalse(a.isFinishing)
    }

    private fun link(url: String) = object : WebResourceRequest {
        override fun getUrl() = Uri.parse(url); override fun isForMainFrame() = true; override fun isRedirect() = false
        override fun hasGesture() = true; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
    }

    /** Time running out submits the test with the answers given so far (1 right, 3 unattempted = 1.0). */
    @Test fun timeRunningOutSubmitsTest() {
        val (home, ui) = signedIn()
        ui.openLicMock()
        ui.startTest()
        ui.click("B.")
        ui.passMinutes(5)
        ui.click("Okay")
        assertTrue("1.0/" in ui.waitFor("Your marks for the session"))
        home.get().onBackPressedDispatcher.onBackPressed() // system back leaves the loaded analysis
        ui.waitFor("Your marks: 1.0/4")
    }
}
