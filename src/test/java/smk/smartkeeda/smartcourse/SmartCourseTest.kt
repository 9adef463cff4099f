package smk.smartkeeda.smartcourse

import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import com.google.gson.JsonObject
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.HomeActivity
import smk.smartkeeda.compose.ui.ime
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.opened
import smk.smartkeeda.compose.ui.screens.tab
import smk.smartkeeda.compose.ui.screens.toast
import smk.smartkeeda.compose.ui.screens.scrollTo
import smk.smartkeeda.payment.PaymentActivity
import smk.smartkeeda.smartcourse.domain.entities.Faculty
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyScreen
import smk.smartkeeda.smartcourse.presentation.ui.courseSelection.FacultyUiState
import smk.smartkeeda.ui.GenericStatus
import smk.smartkeeda.smartcourse.presentation.ui.courseLecture.CourseMainActivity
import smk.smartkeeda.ui.settings.view.PdfViewActivity
import smk.stubserver.StubServer

/**
 * Faculty, courses and course plans; opening a course; the rules: class status live/upcoming/over,
 * plan required. The stub server times its live classes from its start: one on now, one coming, one over.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the course page lists its chapters below the course card
class SmartCourseTest {

    @Before fun start() { TestApp.start() }

    /** The test's home; destroyed at its end, so it takes no later test's app-wide navigation events. */
    private var home: ActivityController<HomeActivity>? = null

    @After fun stop() {
        home?.let { h -> runCatching { h.pause() }; runCatching { h.stop() }; runCatching { h.destroy() } }
        TestApp.stop()
    }

    private fun signIn(email: String): Ui = signedIn(email).also { home = it.first }.second

    /** Smart Course tab -> the faculty list -> one faculty: that faculty's courses. */
    private fun Ui.facultyCourses() {
        tab("Smart Course")
        waitFor("Rahul Mehta")
        click("Neha Sharma")
        waitFor("2 Chapters · 5 Classes")
        shadowOf(activity()).clearNextStartedActivities() // the home's notification-permission request
    }

    /** Signs in and opens Quant Foundation (CourseMainActivity, as the course card starts it); home and course. */
    private fun course(email: String): Pair<Ui, Ui> {
        val ui = signIn(email)
        ui.facultyCourses()
        ui.click("Quant Foundation")
        val activity = ui.opened(CourseMainActivity::class.java)
        return ui to Ui { activity }
    }

    /** Faculty -> their courses -> Buy Now: the course's plan goes to the cart and the payment screen. */
    @Test fun facultyCoursesAndPlans() {
        val ui = signIn("ravi@example.com")
        ui.tab("Smart Course")
        ui.click("Neha Sharma")
        ui.scrollTo("Buy Now")
        ui.click("Buy Now")
        val pay = ui.opened(PaymentActivity::class.java)
        Ui { pay }.waitFor("Smart Course: Quant Foundation")
    }

    /** A course whose exam has no plan on sale (the server answers an empty plan list): Buy Now opens the plan sheet with none. */
    @Test fun courseWithoutPlansOpensAnEmptySheet() {
        val store = StubServer::class.java.getDeclaredField("store").apply { isAccessible = true }.get(null)
        val plans = (store.javaClass.getDeclaredField("data").apply { isAccessible = true }.get(store) as JsonObject).getAsJsonArray("plans")
        plans.remove(plans.first { it.asJsonObject["PlanId"].asInt == 601 }) // Quant Foundation's
        val ui = signIn("ravi@example.com")
        ui.tab("Smart Course")
        ui.click("Neha Sharma")
        ui.scrollTo("Buy Now")
        ui.click("Buy Now")
        ui.waitFor("Choose a plan")
    }

    /** The faculties have come, the live classes not (yet, or they failed): the faculty grid shows all the same. */
    @Test fun facultiesShowWithoutLiveClasses() {
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val faculty = Faculty("neha-sharma", "Neha Sharma", "", "Quant", "", "", null, 1, emptyList())
        screen.setContent { FacultyScreen(FacultyUiState(status = GenericStatus.Success(listOf(faculty)))) {} }
        Ui { screen }.waitFor("Neha Sharma", seconds = 10)
    }

    /** A bought course's recorded lectures; a lecture's notes open in the PDF viewer. */
    @Test fun openCourseLecturesAndNotes() {
        val (home, ui) = course("asha@example.com")
        ui.click("Recorded")
        ui.waitFor("Successive percentage")
        ui.click("Percentage basics")
        ui.click("PDF")
        ui.click("English")
        home.opened(PdfViewActivity::class.java)
    }

    /** Rules: a class on now shows Join now, a coming one Coming Soon, a finished one Ended; joining runs the live room. */
    @Test fun classStatusAndLiveClass() {
        val (_, ui) = course("asha@example.com") // the Live tab opens first while a class is on
        ui.waitFor("Live: profit and loss doubts")
        ui.waitFor("Coming Soon")
        ui.waitFor("Live at " + SimpleDateFormat("MMM dd, yyyy, ").format(Date(System.currentTimeMillis() + 2 * 86_400_000L)))
        ui.waitFor("Ended")
        ui.click("Join now")
        ui.waitFor("Live Chat") // the chat shows once the live room is joined
        val at = { SimpleDateFormat("hh:mm a").apply { timeZone = TimeZone.getTimeZone("GMT+05:30") }.format(Date()) } // as the chat shows a time
        val sent = at()
        ui.type("Type a message", "When is the next class?")
        ime(ui.activity())
        ui.waitFor("When is the next class?") // the field is cleared on sending: this is the own message in the room's chat
        assertTrue("the message's time is when it was sent", ui.texts().let { it.contains(sent) || it.contains(at()) })
    }

    /** Rule: without the course's plan, a paid lecture does not open (a free one does). */
    @Test fun paidLectureNeedsPlan() {
        val (_, ui) = course("ravi@example.com")
        ui.click("Percentage (2 classes)")
        ui.click("Watch free") // a free class opens without the plan
        ui.click("Recorded")
        ui.click("Successive percentage")
        ui.toast("This course is not available for free")
    }
}
