package smk.smartkeeda.ui.home.view

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.view.KeyEvent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import androidx.viewpager2.widget.ViewPager2
import com.github.mikephil.charting.charts.LineChart
import com.google.android.material.tabs.TabLayout
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.Views.ask
import smk.smartkeeda.ui.questionofday.view.QuestionOfDayActivity
import smk.smartkeeda.ui.quiz.model.quizzes.Quiz
import smk.smartkeeda.ui.quiz.view.main.QuizzesActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity
import smk.stubserver.StubServer

/** The older app shell; its bottom tabs switch pages and each page loads its own lists. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class HomeActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("asha@example.com", "asha1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun tabsOpenQuizzesAndTestSeries() {
        val a = Views.launch(HomeActivity::class.java).get()
        val pager = a.requireViewById<ViewPager2>(R.id.homePager)
        assertTrue("the home tab has no word", Views.texts(a.window.decorView).contains("Home"))
        // the home lays its lists out one below the other, each with its rows
        val lists = listOf(R.id.allPdfRecyclerView, R.id.allTestRecyclerView, R.id.allQuizRecyclerView).map { a.requireViewById<RecyclerView>(it) }
        Views.waitUntil(a, "the home's rows") { lists.all { it.childCount > 0 && it.getChildAt(0).height > 0 } }
        val tops = lists.map { IntArray(2).also(it::getLocationInWindow)[1] }
        assertTrue("the lists sit on one another: $tops", tops == tops.sorted() && tops.distinct().size == 3)
        fun tab(item: Int, page: Int, host: Int, shows: String) {
            Views.click(a, item)
            assertEquals(page, pager.currentItem)
            Views.waitUntil(a, "'$shows' on tab $page") { Views.texts(a.requireViewById<View>(host)).contains(shows) }
        }
        tab(R.id.quizFragment, 1, R.id.nav_host_quiz, "Quantitative Aptitude")
        // a category opens its chapters (the home's quiz list, a page away, shows the same name)
        var row: View = Views.all(a.requireViewById(R.id.nav_host_quiz), TextView::class.java).first { it.text.toString() == "Quantitative Aptitude" }
        while (!row.hasOnClickListeners()) row = row.parent as View
        Views.tap(a, row)
        Views.waitUntil(a, "the chapters") { Views.texts(a.requireViewById<View>(R.id.nav_host_quiz)).contains("Simplification") }
        tab(R.id.testzoneFragment, 2, R.id.navHostTestZone, "SBI Exams")
        Views.click(a, R.id.mainFragment)
        assertEquals(0, pager.currentItem)
        // a feed video of the category's second sub-category opens the category page on that sub-category's list, on screen
        Views.waitUntil(a, "the video feed") { Views.texts(a.requireViewById(R.id.videoFeedsViewPager)).contains("BODMAS in 10 minutes") }
        var feed: View = Views.all(a.requireViewById(R.id.videoFeedsViewPager), TextView::class.java).first { it.text.toString() == "BODMAS in 10 minutes" }
        while (feed.id != R.id.testSeriesCategoryRecycler) feed = feed.parent as View // its first category's (Quant Tricks) videos
        feed.scrollBy(4 * feed.width, 0) // swiped along to its fifth video
        Views.waitUntil(a, "'Missing number series' in the feed") { Views.texts(feed).contains("Missing number series") }
        val video = Views.all(feed, TextView::class.java).first { it.text.toString() == "Missing number series" }.parent as View
        video.requestRectangleOnScreen(Rect(0, 0, video.width, video.height), true)
        Views.tap(a, video)
        fun seen() = Views.all(a.window.decorView, TextView::class.java).filter { it.isShown && it.getGlobalVisibleRect(Rect()) }.map { it.text.toString() }
        Views.waitUntil(a, "Number Series' videos on screen") { seen().containsAll(listOf("Missing number series", "Wrong number series")) }
        assertFalse(seen().contains("BODMAS in 10 minutes")) // Simplification's
        // a page opened over the category page and closed again: its view, made anew, shows its videos again
        val nav = Navigation.findNavController(a.requireViewById(R.id.navHostHome))
        nav.navigate(R.id.reviewFragment)
        Views.waitUntil(a, "the page over it") { !seen().contains("Missing number series") }
        nav.popBackStack()
        Views.waitUntil(a, "Number Series' videos on screen again") { seen().containsAll(listOf("Missing number series", "Wrong number series")) }
    }

    /** Taps the row of the list [list] that shows [name] (its nearest clickable parent). */
    private fun open(a: HomeActivity, list: Int, name: String) {
        Views.waitUntil(a, "'$name'") { a.findViewById<View>(list)?.let { Views.texts(it).contains(name) } == true }
        var row: View = Views.all(a.requireViewById(list), TextView::class.java).first { it.text.toString() == name }
        while (!row.hasOnClickListeners()) row = row.parent as View
        Views.tap(a, row)
    }

    /** The Test Zone tab's exam category lists its exams; an exam opens its tests with their count, questions and hours (no note). */
    @Test fun examCategoryOpensItsExamsAndTheirTests() {
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.testzoneFragment)
        open(a, R.id.navHostTestZone, "SBI Exams")
        open(a, R.id.examRecyclerView, "SBI Clerk Prelims")
        Views.waitUntil(a, "the exam's tests") { Views.texts(a.requireViewById(R.id.navHostTestZone)).containsAll(listOf("Mock Test 1", "3 Tests", "27 Questions", "1 Hrs")) }
        assertFalse("the exam has no note", a.requireViewById<View>(R.id.noteMessageButton).isShown)
    }

    /** The Test Zone's search lists the exams its words begin, typed with a space after them, and again once back from a category. */
    @Test fun testZoneSearchFindsExamsWithASpaceAndAfterACategory() {
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.testzoneFragment)
        fun search(text: String) {
            val host = a.requireViewById<View>(R.id.navHostTestZone)
            val box = Views.all(host, EditText::class.java).first { it.id == R.id.searchEditText && it.isShown }
            Views.waitUntil(a, "exams for '$text'") { // typed again while the exams are still on their way
                "SBI Clerk Prelims" in Views.texts(host) || run { box.setText(text); false }
            }
            box.setText("")
        }
        search("SBI Clerk Prelims ")
        open(a, R.id.navHostTestZone, "SBI Exams")
        Views.waitFor(a, "SBI Clerk Prelims")
        Views.tap(a, a.requireViewById<View>(R.id.navHostTestZone).requireViewById<View>(R.id.backButton))
        search("SBI")
    }

    /** A category's web page asks for the question of the day: it opens once; the page gets the app's theme once it has loaded. */
    @Test fun categoryPageOpensTheQuestionOfTheDayOnce() {
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.testzoneFragment)
        Views.waitFor(a, "SBI Exams")
        val page = StubServer.baseUrl() + "files/test/2003.html" // the category's page
        Navigation.findNavController(a.requireViewById(R.id.navHostTestZone)).navigate(R.id.action_testzoneFragment_to_examFragment, bundleOf("CatId" to "11",
            "CATEGORY_NAME" to "SBI Exams", "CATEGORY_ICON" to "", "CATEGORY_ICON_BACK_COLOR" to "#E3F2FD", "IsShowCatURL" to true, "CatURL" to page))
        Views.waitFor(a, "SBI Clerk Prelims")
        val web = a.requireViewById<View>(R.id.navHostTestZone).requireViewById<WebView>(R.id.mainWebView)
        assertNull("a script ran on the page before it loaded", shadowOf(web).lastEvaluatedJavascript)
        shadowOf(web).webViewClient.onPageFinished(web, page)
        assertEquals("changemode('light');", shadowOf(web).lastEvaluatedJavascript)
        val bridge = shadowOf(web).getJavascriptInterface("SmartApp")
        bridge.javaClass.getMethod("ShowQuestionOfDay").invoke(bridge)
        val started = generateSequence { shadowOf(a).nextStartedActivity }.map { it.component?.className }.toList() // and the home's permission request
        assertEquals(started.toString(), 1, started.count { it == QuestionOfDayActivity::class.java.name })
    }

    /**
     * A taken test's Analytics in the exam's list opens its result with the marks of the maximum; compared with a
     * friend (by email) it shows her marks, and its Back returns to the result; the solution opens; Back closes the result.
     */
    @Test fun testResultComparesOpensItsSolutionAndCloses() {
        fun take(user: String, answers: String) { // Mock Test 1: 10 questions, +1 / -0.25 each
            val utSrNo = JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$user,"TestId":2001}""")).getInt("UtSrNo")
            ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$user,"TestId":2001,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[$answers]}""")
        }
        take("1002", """{"TQAutoID":100023,"SelOpt":"B","S":"Y"}""") // ravi
        take(Views.userId(), listOf(100023 to "B", 100024 to "A", 100025 to "C", 100026 to "A") // 3 right, 1 wrong
            .joinToString(",") { (q, o) -> """{"TQAutoID":$q,"SelOpt":"$o","S":"Y"}""" })
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.testzoneFragment)
        open(a, R.id.navHostTestZone, "SBI Exams")
        open(a, R.id.examRecyclerView, "SBI Clerk Prelims")
        open(a, R.id.testRecyclerView, "Analytics")
        val r = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(a)).setup().get()
        Views.waitFor(r, "2.75/10.0")
        assertFalse("a compare row before any compare", r.requireViewById<View>(R.id.compareResult).isShown)
        fun tap(id: Int) = Views.tap(r, ShadowDialog.getLatestDialog().requireViewById(id))
        Views.click(r, R.id.solutionButton)
        tap(R.id.compareModeLayout)
        tap(R.id.compareWithFriendsLayout)
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.searchEditText).text = "ravi@example.com"
        tap(R.id.compareLayout)
        Views.waitFor(r, "You: 2.75")
        Views.click(r, R.id.backButton)
        assertFalse("the compare page's Back closed the result", r.isFinishing)
        Views.waitFor(r, "2.75/10.0")
        Views.click(r, R.id.solutionButton)
        tap(R.id.goToSolutionButton)
        val solution = Robolectric.buildActivity(smk.smartkeeda.compose.ui.HomeActivity::class.java, Views.nextStarted(r)).setup()
        Screen { solution.get() }.waitFor("What is 25% of 480?")
        solution.pause().stop().destroy()
        Views.click(r, R.id.backButton)
        assertTrue("the result's Back left it open", r.isFinishing)
        // opened again, the result offers the compare with her friend
        open(a, R.id.testRecyclerView, "Analytics")
        Views.waitFor(Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(a)).setup().get(), "Compare with Ravi Kumar")
    }

    /**
     * A test is taken from its exam's list: Start, the tips page (its Retry after a load made offline), the test (system back
     * asks to pause it), one answer (E to the last question, whose answer is D), submit, the summary's counts, the result, and
     * back from a breakdown to the result; its solution from the list in Reattempt mode takes D there after Reattempt.
     */
    @Test fun testIsTakenFromItsExamList() {
        val home = Views.launch(HomeActivity::class.java).get()
        Views.click(home, R.id.testzoneFragment)
        open(home, R.id.navHostTestZone, "SBI Exams")
        open(home, R.id.examRecyclerView, "SBI Clerk Sectional")
        Views.waitFor(home, "Quant Sectional 1")
        open(home, R.id.testRecyclerView, "Start")
        Views.tap(home, ShadowDialog.getLatestDialog().requireViewById(R.id.startTestButton))
        val next = generateSequence { Views.nextStarted(home) }.first { it.component?.className == TestzoneActivity::class.java.name } // past the home's permission request
        // the tips page asks for the test's data offline, and again by its Retry once online
        val cm = home.getSystemService(ConnectivityManager::class.java)!!
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val t = Robolectric.buildActivity(TestzoneActivity::class.java, next).setup().get()
        Views.waitFor(t, "Retry")
        shadowOf(cm).setActiveNetworkInfo(online)
        Views.click(t, R.id.continueButton)
        Views.waitUntil(t, "Continue after Retry", 20) { t.requireViewById<TextView>(R.id.continueButton).text == "Continue" }
        Views.click(t, R.id.continueButton)
        Views.waitUntil(t, "the test to run") { t.findViewById<View>(R.id.submitText)?.isEnabled == true }
        fun back() = listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { t.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        back()
        assertTrue("no pause prompt", !t.isFinishing && Views.waitFor(t, "Are you sure you want to pause this test?", 5).containsAll(listOf("No", "Yes")))
        Views.tap(t, ShadowDialog.getLatestDialog().requireViewById(R.id.noButton))
        val pager = t.requireViewById<ViewPager2>(R.id.testViewPager)
        fun option(id: Int) = (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)!!.itemView.requireViewById<View>(id)
        Views.tap(t, option(R.id.llOpt1)) // chosen, then cleared
        Views.click(t, R.id.clearSelction)
        assertFalse("Clear left the option chosen", option(R.id.llOpt1).isSelected)
        // the section drawer: its row folds its palette and opens it again, a number opens its question
        Views.click(t, R.id.sectionSwitchFab)
        val section = t.requireViewById<RecyclerView>(R.id.sectionRecyclerView).getChildAt(0)
        Views.waitUntil(t, "the drawer to open") { t.requireViewById<View>(R.id.drawerLayout).computeScroll(); section.isShown } // its slide, which frames would run
        Views.tap(t, section.requireViewById(R.id.categoryLayout))
        assertFalse("the section's row left its palette open", section.requireViewById<View>(R.id.questionsGroup).isShown)
        Views.tap(t, section.requireViewById(R.id.categoryLayout))
        Views.tap(t, section.requireViewById<RecyclerView>(R.id.questionsGroup).getChildAt(4).requireViewById(R.id.quesIconLayout))
        Views.waitFor(t, "Ques 5/5")
        Views.waitUntil(t, "the drawer to close") { val open = section.isShown; t.requireViewById<View>(R.id.drawerLayout).computeScroll(); !open } // its slide, and the frame after it
        Views.tap(t, scrolledTo(option(R.id.llOpt5))) // E, the last option (the answer is D)
        assertTrue("E not chosen", option(R.id.llOpt5).isSelected)
        Views.click(t, R.id.submitText)
        Views.tap(t, ShadowDialog.getLatestDialog().requireViewById(R.id.yesButton))
        Views.waitFor(t, "Go to Result")
        // the total row is open (a label to each count), the section's row shows the bare counts
        assertEquals(listOf("Go to Result", "Total (Q. 5)", "Attempted: 1", "Unattempted: 0", "Unseen: 4", "Marked for Review: 0",
            "Marked & Answered: 0", "Quantitative Aptitude", "1", "0", "4", "0", "0"), Views.dialogTexts().filter { it.isNotEmpty() })
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView // its section's row opens to its labelled counts
        Views.tap(t, Views.all(sheet, TextView::class.java).first { it.text == "Quantitative Aptitude" }.parent as View)
        assertEquals(2, Views.dialogTexts().count { it == "Attempted: 1" })
        Views.tap(t, ShadowDialog.getLatestDialog().requireViewById(R.id.goToResultButton))
        Views.waitUntil(t, "the result page") { t.findViewById<View>(R.id.overviewButton)?.isShown == true }
        Views.click(t, R.id.overviewButton)
        Views.waitFor(t, "Quant Sectional 1")
        back()
        Views.waitUntil(t, "the result page again") { t.findViewById<View>(R.id.overviewButton)?.isShown == true }
        assertFalse("back on a breakdown closed the result", t.isFinishing)
        // its solution from the list, in Reattempt mode: on question 5, Reattempt, then its answer D
        val list = Views.launch(HomeActivity::class.java).get()
        Views.click(list, R.id.testzoneFragment)
        open(list, R.id.navHostTestZone, "SBI Exams")
        open(list, R.id.examRecyclerView, "SBI Clerk Sectional")
        Views.waitUntil(list, "the taken test") { list.findViewById<View>(R.id.testRecyclerView)?.let { "Analytics" in Views.texts(it) } == true }
        Views.tap(list, list.requireViewById<RecyclerView>(R.id.testRecyclerView).getChildAt(0).requireViewById(R.id.firstButton))
        Views.tap(list, ShadowDialog.getLatestDialog().requireViewById(R.id.reattemptModeLayout))
        Views.tap(list, ShadowDialog.getLatestDialog().requireViewById(R.id.goToSolutionButton))
        val re = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(list)).setup().get()
        val pages = re.requireViewById<ViewPager2>(R.id.testViewPager)
        Views.waitUntil(re, "the first question") { (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0) != null }
        repeat(4) { Views.click(re, R.id.nextButton) }
        val fifth = (pages.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(4)!!.itemView
        Views.tap(re, scrolledTo(fifth.requireViewById(R.id.reattampButton)))
        assertFalse("Reattempt left the explanation shown", fifth.requireViewById<View>(R.id.explain).isShown)
        Views.tap(re, scrolledTo(fifth.requireViewById(R.id.llOpt4)))
        assertEquals(listOf(true, true, "Correct"), fifth.requireViewById<View>(R.id.imgOpt4).let { listOf(it.isShown, it.isSelected, fifth.requireViewById<TextView>(R.id.yourCurrentStatus).text) })
    }

    /** Scrolls [v] into view, as a finger would scroll its page. */
    private fun scrolledTo(v: View) = v.apply { requestRectangleOnScreen(Rect(0, 0, width, height), true) }

    /** A retake's result shows its marks and the cut-off (the rows show rank, improvement and times); its overview names the test and shows the section's marks. */
    @Test fun retakeResultAndOverviewShowTheirFigures() {
        val uid = Views.userId()
        fun take(kind: String, answers: String): Int {
            val utSrNo = JSONObject(ask("tapi/v2/Testzone/${kind}PrepareTest", """{"UserId":$uid,"TestId":2201}""")).getInt("UtSrNo")
            ask("tapi/v2/Testzone/${kind}SubmitTestData", """{"UserId":$uid,"TestId":2201,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[$answers]}""")
            return utSrNo
        }
        take("", """{"TQAutoID":100072,"SelOpt":"B","S":"Y"}""")
        val retake = take("Retake/", listOf(100072 to "B", 100073 to "C", 100074 to "A", 100075 to "C")
            .joinToString(",") { (q, o) -> """{"TQAutoID":$q,"SelOpt":"$o","S":"Y"}""" })
        val a = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "RetakeTestResult", "UserId" to uid.toInt(), "TestId" to 2201, "UtSrNo" to retake).get()
        Views.waitFor(a, "You cleared the cut-off")
        Views.waitFor(a, "4.0")
        Views.waitFor(a, "75.0 %") // the improvement row's figure: 3 marks more of the test's 4
        Views.click(a, R.id.overviewButton)
        Views.waitFor(a, "LIC AAO Mock 1")
        // its section's row shows the marks its like icon judges against the cut-off
        Views.waitUntil(a, "the section's marks") { a.findViewById<View>(R.id.overviewSummaryRecyclerView)?.let { "4.0" in Views.texts(it) } == true }
        // its speed page: the retake got the second question right, the topper (her first attempt) left it; the chip shows the original
        val s = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "SPEED", "UserId" to uid.toInt(), "TestId" to 2201, "UtSrNo" to retake, "TestType" to "RetakeTest").get()
        fun q2(col: Int) = s.requireViewById<View>(col).requireViewById<TextView>(R.id.topicsTouchedText).text.toString()
        Views.waitUntil(s, "the second quarter's columns") { q2(R.id.secondYouTopicsQuarterLayout) == "Rgt:1\nWrg:0" && q2(R.id.secondTopperTopicsQuarterLayout) == "Rgt:0\nWrg:0" }
        Views.click(s, R.id.secondQuaterExpand) // the quarter's figures open
        Views.click(s, R.id.chip2)
        Views.waitUntil(s, "the original's column") { Views.texts(s.requireViewById(R.id.secondTopperQuarterLayout)) == listOf("Original") }
    }

    /** Opened a second time (a fresh answer beside the one kept), a result's breakdowns list each section, and each question's chip, once. */
    @Test fun breakdownsOpenedAgainShowEachRowOnce() {
        val uid = Views.userId()
        val utSrNo = JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$uid,"TestId":2001}""")).getInt("UtSrNo")
        ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$uid,"TestId":2001,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[{"TQAutoID":100023,"SelOpt":"B","S":"Y"}]}""")
        val r = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "Result", "UserId" to uid.toInt(), "TestId" to 2001, "UtSrNo" to utSrNo).get()
        repeat(2) {
            for ((button, list, first) in listOf(Triple(R.id.overviewButton, R.id.overviewSummaryRecyclerView, "Quantitative Aptitude"),
                    Triple(R.id.accuracyButton, R.id.accuracySummaryRecyclerView, "Quantitative Aptitude"), Triple(R.id.quesPreferenceButton, R.id.quesPrefViewPager, "1"))) {
                Views.waitUntil(r, "the result page") { r.findViewById<View>(button)?.isShown == true }
                Views.tap(r, scrolledTo(r.requireViewById(button)))
                Views.waitUntil(r, "the breakdown's rows") { r.findViewById<View>(list)?.let { Views.texts(it).isNotEmpty() } == true }
                Screen { r }.idle(1000) // its fresh answer, after the one kept
                assertEquals("'$first' in ${r.resources.getResourceEntryName(list)}", 1, Views.texts(r.requireViewById(list)).count { it == first })
                Views.click(r, R.id.backButton)
            }
        }
    }

    /** The speed breakdown opened again in a compare with a friend (the plain one kept) names her on each section's pages. */
    @Test fun speedOpenedAgainInACompareNamesTheFriend() {
        val uid = Views.userId()
        fun take(user: String, answers: String) = JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$user,"TestId":2001}""")).getInt("UtSrNo").also {
            ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$user,"TestId":2001,"UtSrNo":$it,"TestStatus":"Submit","QuestionData":[$answers]}""")
        }
        take("1002", """{"TQAutoID":100023,"SelOpt":"B","S":"Y","SpendTimeInSec":40}""") // ravi
        val r = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "Result", "UserId" to uid.toInt(), "TestId" to 2001,
            "UtSrNo" to take(uid, """{"TQAutoID":100023,"SelOpt":"B","S":"Y","SpendTimeInSec":20}""")).get()
        fun speed(): List<String> {
            Views.waitUntil(r, "the speed button") { r.findViewById<View>(R.id.speedButton)?.isShown == true }
            Views.tap(r, scrolledTo(r.requireViewById(R.id.speedButton)))
            Views.waitUntil(r, "the speed pages") { r.findViewById<View>(R.id.speedSummaryViewPager)?.let { Views.texts(it).isNotEmpty() } == true }
            Screen { r }.idle(1000) // its fresh answer, after the one kept
            return listOf(R.id.speedSummaryViewPager, R.id.speedComparisonViewPager).flatMap { Views.texts(r.requireViewById(it)) }
        }
        speed()
        Views.click(r, R.id.backButton)
        fun tap(id: Int) = Views.tap(r, ShadowDialog.getLatestDialog().requireViewById(id))
        Views.waitUntil(r, "the result page") { r.findViewById<View>(R.id.solutionButton)?.isShown == true }
        Views.click(r, R.id.solutionButton)
        tap(R.id.compareModeLayout)
        tap(R.id.compareWithFriendsLayout)
        ShadowDialog.getLatestDialog().requireViewById<TextView>(R.id.searchEditText).text = "ravi@example.com"
        tap(R.id.compareLayout)
        Views.waitFor(r, "You: ")
        assertEquals(List(6) { "Ravi Kumar vs You" }, speed().filter { it.startsWith("Topper") || it.startsWith("Ravi") }) // its summary's and comparison's pages
    }

    /** A taken and retaken test in its exam's list: Solution marks the option chosen and the right one; the retake's Analytics shows the retake. */
    @Test fun takenTestOpensItsSolutionAndRetakeAnalysis() {
        val uid = Views.userId()
        for ((kind, picks) in listOf("" to "A", "Retake/" to "BCAC")) { // the first attempt chose A for the first question, whose answer is B
            val utSrNo = JSONObject(ask("tapi/v2/Testzone/${kind}PrepareTest", """{"UserId":$uid,"TestId":2201}""")).getInt("UtSrNo")
            val answers = picks.mapIndexed { i, o -> """{"TQAutoID":${100072 + i},"SelOpt":"liOpt${o}Eng","S":"Y"}""" }.joinToString(",")
            ask("tapi/v2/Testzone/${kind}SubmitTestData", """{"UserId":$uid,"TestId":2201,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[$answers]}""")
        }
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.testzoneFragment)
        Views.tap(a, a.requireViewById<TabLayout>(R.id.testzoneTabLayout).getTabAt(2)!!.view) // the tab that lists LIC Exams
        open(a, R.id.navHostTestZone, "LIC Exams")
        open(a, R.id.examRecyclerView, "LIC AAO Prelims")
        Views.waitUntil(a, "the taken test") { a.findViewById<View>(R.id.testRecyclerView)?.let { "Analytics" in Views.texts(it) } == true }
        val row = a.requireViewById<RecyclerView>(R.id.testRecyclerView).getChildAt(0)
        fun tap(v: View) = Views.tap(a, v)
        tap(row.requireViewById(R.id.firstButton)) // Solution, in view mode
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.solutionModeLayout))
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.goToSolutionButton))
        val s = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(a)).setup().get()
        val pages = s.requireViewById<ViewPager2>(R.id.testViewPager).getChildAt(0) as RecyclerView
        Views.waitUntil(s, "the first question") { pages.findViewHolderForAdapterPosition(0) != null }
        val (chosen, right) = listOf(R.id.imgOpt1, R.id.imgOpt2).map { pages.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<View>(it) }
        assertEquals(listOf(true, false, true, true), listOf(chosen.isShown, chosen.isSelected, right.isShown, right.isSelected))
        // Solution in Reattempt mode: the first question's options are open again; the right one, chosen, is marked right
        tap(row.requireViewById(R.id.firstButton))
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.reattemptModeLayout))
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.goToSolutionButton))
        val re = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(a)).setup().get()
        val rePages = re.requireViewById<ViewPager2>(R.id.testViewPager).getChildAt(0) as RecyclerView
        Views.waitUntil(re, "the first question") { rePages.findViewHolderForAdapterPosition(0) != null }
        val first = rePages.findViewHolderForAdapterPosition(0)!!.itemView
        Views.tap(re, first.requireViewById(R.id.llOpt2))
        assertEquals(listOf(true, true, "Correct"), first.requireViewById<View>(R.id.imgOpt2).let { listOf(it.isShown, it.isSelected, first.requireViewById<TextView>(R.id.yourCurrentStatus).text) })

        tap(row.requireViewById(R.id.thirdButton)) // Retake: CheckTest says its analysis can be seen
        Views.waitUntil(a, "the retake dialog") { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.reattemptAnalysis)?.isShown == true }
        tap(ShadowDialog.getLatestDialog().requireViewById(R.id.reattemptAnalysis))
        val r = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(a)).setup().get()
        Views.waitFor(r, "You cleared the cut-off")
        Views.waitFor(r, "4.0")
    }

    /** A taken test's solution, opened with its first-attempt number [utSrNo]. */
    private fun solution(utSrNo: Int) = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "solution",
        "SolutionMode" to "Viewmode", "TestId" to 2201, "UtSrNo" to utSrNo, "UserId" to Views.userId().toInt()).get()

    /** Test 2201 taken (submitted blank) by the signed-in user; its attempt's number. */
    private fun taken(): Int {
        val uid = Views.userId()
        val utSrNo = JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$uid,"TestId":2201}""")).getInt("UtSrNo")
        ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$uid,"TestId":2201,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[]}""")
        return utSrNo
    }

    /** A question bookmarked in the solution keeps the mark though the user swipes to the next one before the server answers. */
    @Test fun solutionBookmarkStaysOnItsQuestion() {
        val s = solution(taken())
        val bookmark = s.requireViewById<View>(R.id.bookmarkButton)
        Views.waitUntil(s, "the solution's controls") { bookmark.isEnabled }
        val pager = s.requireViewById<ViewPager2>(R.id.testViewPager)
        bookmark.performClick() // the tap, and the swipe before the app handles the server's answer
        pager.currentItem = 1
        Screen { s }.idle(1100)
        val second = bookmark.isSelected
        pager.currentItem = 0
        assertEquals(listOf(false, true), listOf(second, bookmark.isSelected))
    }

    /** Opened offline, the solution never loads; back online, its doubt sheet stays shut rather than crash on a send. */
    @Test fun solutionNotLoadedOffersNoDoubt() {
        val utSrNo = taken()
        val cm = ApplicationProvider.getApplicationContext<android.app.Application>().getSystemService(ConnectivityManager::class.java)!!
        val online = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        val s = solution(utSrNo)
        Views.waitFor(s, "Network Error")
        shadowOf(cm).setActiveNetworkInfo(online)
        Views.click(s, R.id.doubtButton)
        assertFalse("the doubt sheet opened", ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(R.id.doubtEditText) != null })
    }

    /** A retake's solution shows each question's retake time as the retake recorded it, not the reattempt timer's value. */
    @Test fun retakeSolutionShowsTheRetakeTime() {
        val uid = Views.userId()
        val retake = listOf("" to 30, "Retake/" to 40).map { (kind, time) ->
            val utSrNo = JSONObject(ask("tapi/v2/Testzone/${kind}PrepareTest", """{"UserId":$uid,"TestId":2201}""")).getInt("UtSrNo")
            ask("tapi/v2/Testzone/${kind}SubmitTestData", """{"UserId":$uid,"TestId":2201,"UtSrNo":$utSrNo,"TestStatus":"Submit","QuestionData":[{"TQAutoID":100072,"SelOpt":"B","S":"Y","SpendTimeInSec":$time}]}""")
            utSrNo
        }.last()
        val s = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "solution", "SolutionMode" to "Viewmode", "TestId" to 2201,
            "UtSrNo" to retake, "UserId" to uid.toInt(), "RetakeTest" to true).get()
        val pages = s.requireViewById<ViewPager2>(R.id.testViewPager).getChildAt(0) as RecyclerView
        Views.waitUntil(s, "the first question") { pages.findViewHolderForAdapterPosition(0) != null }
        assertEquals("40 Secs", pages.findViewHolderForAdapterPosition(0)!!.itemView.requireViewById<TextView>(R.id.yourCurrentTime).text.toString())
    }

    /** A result's strong and weak areas whose answer lists no section (the test's sections gone from the server) end their loading. */
    @Test fun strongVsWeakWithNoSectionEndsItsLoading() {
        val utSrNo = taken()
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val data = store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as com.google.gson.JsonObject
        data.getAsJsonArray("tests").map { it.asJsonObject }.first { it["TestId"].asInt == 2201 }.add("Sections", com.google.gson.JsonArray())
        val a = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "STRONG_VS_WEEK", "UserId" to Views.userId().toInt(), "TestId" to 2201, "UtSrNo" to utSrNo).get()
        Views.waitUntil(a, "the loading to end") { !a.requireViewById<View>(R.id.progressIndicator).isShown }
    }

    /** The "Your last test" card: a test paused on its second question, answered C, resumes there through the tips page with C chosen; submitted, the card's Result opens its result. */
    @Test fun lastTestCardResumesThePausedTestThenOpensItsResult() {
        val uid = Views.userId()
        val utSrNo = JSONObject(ask("tapi/v2/Testzone/PrepareTest", """{"UserId":$uid,"TestId":2201}""")).getInt("UtSrNo")
        ask("tapi/v2/Testzone/SubmitTestData", """{"UserId":$uid,"TestId":2201,"UtSrNo":$utSrNo,"CurrentCategoryId":1,"CurrentTQAutoID":100073,"RemainingTime":"00:04:00","TestStatus":"Pause",
            "QuestionData":[{"TQAutoID":100072,"SelOpt":"liOptBEng","A":"Y"},{"TQAutoID":100073,"SelOpt":"liOptCEng","A":"Y"}]}""")
        fun card(label: String): TestzoneActivity {
            val home = Views.launch(HomeActivity::class.java).get()
            Views.waitUntil(home, "the card's $label") { home.requireViewById<TextView>(R.id.lastTestStartButton).text == label }
            Views.click(home, R.id.lastTestStartButton)
            return Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(home)).setup().get()
        }
        val t = card("Resume")
        Views.waitUntil(t, "the tips page's Continue") { t.findViewById<TextView>(R.id.continueButton)?.text == "Continue" }
        Views.click(t, R.id.continueButton)
        Views.waitFor(t, "Ques 2/4")
        val pager = t.requireViewById<ViewPager2>(R.id.testViewPager)
        Views.waitUntil(t, "C chosen on the question") {
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(pager.currentItem)?.itemView?.requireViewById<View>(R.id.llOpt3)?.isSelected == true
        }
        Views.waitUntil(t, "the test running") { t.requireViewById<View>(R.id.submitText).isEnabled }
        Views.click(t, R.id.submitText)
        Views.tap(t, ShadowDialog.getLatestDialog().requireViewById(R.id.yesButton))
        Views.waitFor(t, "Go to Result")
        Views.waitFor(card("Result"), "Rank Achieved")
    }

    /** A chapter's quiz starts from its list, is answered and submitted and shows its result; "Completed" then lists it alone and opens that result and its solution. */
    @Test fun chapterQuizIsTakenThenListedAsCompleted() {
        val home = Views.launch(HomeActivity::class.java)
        val a = home.get()
        Views.click(a, R.id.quizFragment)
        val host = a.requireViewById<View>(R.id.nav_host_quiz)
        for (name in listOf("Quantitative Aptitude", "Simplification")) {
            Views.waitUntil(a, "'$name'") { Views.texts(host).contains(name) }
            var row: View = Views.all(host, TextView::class.java).first { it.text.toString() == name }
            while (!row.hasOnClickListeners()) row = row.parent as View
            assertTrue("'$name' sits outside its page's scroller", generateSequence(row.parent) { it.parent }.any { (it as? View)?.id in setOf(R.id.allQuizNested, R.id.quizChapterScrollView) })
            Views.tap(a, row)
        }
        Views.waitUntil(a, "the chapter's quizzes") { a.findViewById<View>(R.id.quizzesRecyclerView)?.let { "Simplification Quiz 2" in Views.texts(it) } == true }
        val list = a.requireViewById<RecyclerView>(R.id.quizzesRecyclerView)
        fun open(): QuizzesActivity {
            Views.tap(a, list.getChildAt(0).requireViewById(R.id.startQuizButton))
            return Robolectric.buildActivity(QuizzesActivity::class.java, Views.nextStarted(a)).setup().get()
        }
        val q = open()
        Views.waitFor(q, "Start Quiz")
        assertEquals(listOf("1", "0.25"), listOf(R.id.correctAnswerText, R.id.inCorrectAnswerText).map { ShadowDialog.getLatestDialog().requireViewById<TextView>(it).text.toString() }) // marks for a right and a wrong answer
        Views.tap(q, ShadowDialog.getLatestDialog().requireViewById(R.id.startQuizButton))
        val pages = q.requireViewById<ViewPager2>(R.id.quizViewPager)
        Views.waitUntil(q, "the question pages") { Views.all(pages, WebView::class.java).size == 4 }
        // each page reports its load and the option picked: B is right for the first and last (2 - 2 x 0.25 = 1.5)
        Views.all(pages, WebView::class.java).forEach { shadowOf(it).webViewClient.onPageFinished(it, ""); Views.pick(it, "B") }
        Views.waitUntil(q, "the controls") { q.requireViewById<View>(R.id.sectionSwitchFab).isEnabled }
        // the palette: its number 4 opens the last question (the drawer slides as frames are drawn; Robolectric draws none)
        fun frames() = repeat(15) { q.window.decorView.let { it.draw(Canvas(Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888))) }; Screen { q }.idle(100) }
        Views.click(q, R.id.sectionSwitchFab); frames()
        Views.tap(q, q.requireViewById<RecyclerView>(R.id.questionsGroup).getChildAt(3).requireViewById(R.id.iconBg)); frames()
        Views.waitUntil(q, "question 4") { pages.currentItem == 3 }
        Views.click(q, R.id.nextButton)
        Views.tap(q, ShadowDialog.getLatestDialog().requireViewById(R.id.yesButton))
        listOf("ACCURACY", "PERCENTILE", "Marks obtained: 1.5").forEach { Views.waitFor(q, it) }
        // every row and chart of the result can be brought on screen, scrolling where need be
        val page = q.window.decorView
        (listOf("Rank Achieved", "Wrong Answers", "Time Spent", "PERCENTILE", "TOPIC STRENGTH")
            .map { t -> checkNotNull(Views.all(page, TextView::class.java).firstOrNull { it.text.toString() == t }) { "no '$t'" } } +
            Views.all(page, LineChart::class.java).filter { it.isShown }).forEach { v ->
            v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
            assertTrue("$v can't be seen", v.getGlobalVisibleRect(Rect()))
        }
        home.pause().resume() // back on the list, which asks for the quizzes changed since
        Views.click(a, R.id.completedChip)
        Views.waitUntil(a, "the completed quiz alone") { Views.texts(list).let { "Simplification Quiz 1" in it && "Simplification Quiz 2" !in it } }
        val r = open()
        Views.waitFor(r, "Marks obtained: 1.5")
        Views.click(r, R.id.viewSolutionButton) // its solution loads with no Retry under it
        Views.waitUntil(r, "the solution's pages") { r.findViewById<View>(R.id.quizViewPager)?.let { Views.all(it, WebView::class.java).size == 4 } == true }
        assertFalse(r.requireViewById<View>(R.id.retryButton).isShown)
    }

    /** A quiz started after the app left its start dialog gets its time; its pause and submit prompts, dismissed by back, let it run on. */
    @Test fun quizRunsOnAfterTheAppLeftItsStartAndPromptsAreDismissed() {
        val c = Views.launch(QuizzesActivity::class.java, "DESTINATION" to "Start", "type" to "first_attempt",
            "Chapter" to Quiz(testId = "1001", testName = "Simplification Quiz 1", totalQuestion = 4, totalTime = "00:05:00"))
        val q = c.get()
        Views.waitFor(q, "Start Quiz")
        c.pause().resume()
        Views.tap(q, ShadowDialog.getLatestDialog().requireViewById(R.id.startQuizButton))
        val pages = q.requireViewById<ViewPager2>(R.id.quizViewPager)
        Views.waitUntil(q, "the question pages") { Views.all(pages, WebView::class.java).size == 4 }
        Views.all(pages, WebView::class.java).forEach { shadowOf(it).webViewClient.onPageFinished(it, "") }
        Views.waitUntil(q, "the controls") { q.requireViewById<View>(R.id.pauseButton).isEnabled }
        val timer = q.requireViewById<TextView>(R.id.quesTimerText)
        fun runs() = timer.text.toString().let { Screen { q }.idle(2000); it != timer.text.toString() }
        fun back() = ShadowDialog.getLatestDialog().let { d -> listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { d.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) } }
        Views.waitUntil(q, "the time to answer running down from 00:05:00") { timer.text.startsWith("00:04") }
        Views.click(q, R.id.pauseButton)
        back()
        assertTrue("the pause prompt left the timer stopped", runs())
        repeat(4) { Views.click(q, R.id.nextButton) } // the last one asks to submit
        back()
        assertTrue("the submit prompt left the quiz stuck", runs() && q.requireViewById<View>(R.id.previousButton).isEnabled)
    }

    /** A taken quiz's solution: left at once, it closes without a crash; its language button, tapped, shows Hindi chosen. */
    @Test fun quizSolutionLeftAtOnceOrSwitchedToHindi() {
        ask("api/quiz/savequizanswer", """{"UserId":${Views.userId()},"TestId":1001,"TestStatus":"Submit","LastAttemptedPosition":0}""")
        fun solution(now: Boolean): QuizzesActivity {
            val c = Views.launch(QuizzesActivity::class.java, "DESTINATION" to "Result", "type" to "first_attempt", "Chapter" to Quiz(testId = "1001", testName = "Simplification Quiz 1"))
            Views.waitFor(c.get(), "Marks obtained")
            if (!now) Views.click(c.get(), R.id.viewSolutionButton) else {
                c.get().requireViewById<View>(R.id.viewSolutionButton).performClick()
                Screen { c.get() }.idle(50)
                c.pause().stop().destroy()
                Screen { c.get() }.idle(400)
            }
            return c.get()
        }
        solution(now = true)
        val r = solution(now = false)
        Views.waitUntil(r, "the solution's pages") { r.findViewById<View>(R.id.quizViewPager)?.let { Views.all(it, WebView::class.java).size == 4 } == true }
        Views.all(r.requireViewById(R.id.quizViewPager), WebView::class.java).forEach { shadowOf(it).webViewClient.onPageFinished(it, "") }
        Views.waitUntil(r, "the language button") { r.requireViewById<View>(R.id.languageSwitchButton).isEnabled }
        Views.click(r, R.id.languageSwitchButton)
        assertTrue("the button still shows English", r.requireViewById<View>(R.id.languageSwitchButton).isSelected)
    }

    /** Opened from a quiz notification on its Quizzes tab, back returns to the home tab rather than leaving the app. */
    @Test fun backFromANotificationsTabReturnsHome() {
        val a = Views.launch(HomeActivity::class.java, "notification" to """{"NotificationType":"Quiz"}""").get()
        val pager = a.requireViewById<ViewPager2>(R.id.homePager)
        assertEquals(1, pager.currentItem)
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertFalse("back left the app", a.isFinishing)
        assertEquals(0, pager.currentItem)
    }

    /** Made again (the screen turned), a tab's inner screen is left by back, and by the tab tapped again, for the tab's first. */
    @Test fun tabsMadeAgainGoBackWithinThemselves() {
        val c = Views.launch(HomeActivity::class.java)
        c.recreate()
        val a = c.get()
        fun quiz() = Views.texts(a.requireViewById(R.id.nav_host_quiz))
        fun chapters() {
            open(a, R.id.nav_host_quiz, "Quantitative Aptitude")
            Views.waitUntil(a, "the chapters") { "Arithmetic" in quiz() }
        }
        Views.click(a, R.id.quizFragment)
        chapters()
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { a.dispatchKeyEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK)) }
        assertEquals(1, a.requireViewById<ViewPager2>(R.id.homePager).currentItem)
        Views.waitUntil(a, "the categories") { "Arithmetic" !in quiz() }
        chapters()
        Views.click(a, R.id.quizFragment)
        Views.waitUntil(a, "the categories") { "Arithmetic" !in quiz() }
    }

    /** A quiz notification naming a chapter its category no longer has opens that category's sub-categories all the same. */
    @Test fun quizNotificationForAGoneChapterListsItsCategory() {
        val a = Views.launch(HomeActivity::class.java, "notification" to """{"NotificationType":"Quiz","QuizCatId":"1","QuizChapterId":"199"}""").get()
        Views.waitUntil(a, "the category's sub-categories") { a.findViewById<View>(R.id.quizChapterRecyclerView)?.let { Views.texts(it).containsAll(listOf("Arithmetic", "Number System")) } == true }
    }

    /** Back from a category's chapters, the Latest Quizzes tab lists each quiz once. */
    @Test fun latestQuizzesListEachQuizOnceAfterAChapterVisit() {
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.quizFragment)
        open(a, R.id.nav_host_quiz, "Quantitative Aptitude")
        Views.waitFor(a, "Simplification")
        Views.tap(a, a.requireViewById<View>(R.id.nav_host_quiz).requireViewById(R.id.backButton))
        Views.tap(a, a.requireViewById<TabLayout>(R.id.quizTabLayout).getTabAt(1)!!.view)
        fun listed() = a.findViewById<View>(R.id.latestQuizRecyclerView)?.let { Views.texts(it) }.orEmpty()
        Views.waitUntil(a, "the latest quizzes") { "Simplification Quiz 1" in listed() }
        Screen { a }.idle(2000)
        assertEquals(1, listed().count { it == "Simplification Quiz 1" })
    }

    /** Scrolled to the end of the Latest Quizzes tab, with no more on the server, its end shows no loading. */
    @Test fun latestQuizzesEndShowsNoLoading() {
        val a = Views.launch(HomeActivity::class.java).get()
        Views.click(a, R.id.quizFragment)
        Views.tap(a, a.requireViewById<TabLayout>(R.id.quizTabLayout).getTabAt(1)!!.view)
        val list = a.requireViewById<RecyclerView>(R.id.latestQuizRecyclerView)
        Views.waitUntil(a, "the latest quizzes") { "Vocabulary Quiz 1" in Views.texts(list) }
        val scroller = generateSequence(list.parent) { it.parent }.first { it is NestedScrollView } as NestedScrollView
        scroller.scrollTo(0, scroller.getChildAt(0).height - scroller.height)
        Screen { a }.idle(2000)
        assertFalse("loading at the end (${scroller.scrollY} of ${scroller.getChildAt(0).height} - ${scroller.height})", list.getChildAt(list.childCount - 1).requireViewById<View>(R.id.progressIndicator).isShown)
    }
}
