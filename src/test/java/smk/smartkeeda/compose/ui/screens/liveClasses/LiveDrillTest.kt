package smk.smartkeeda.compose.ui.screens.liveClasses

import android.content.Intent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.ime
import smk.smartkeeda.compose.ui.until
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.settings
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.opened
import smk.smartkeeda.compose.ui.screens.ownTexts
import smk.smartkeeda.compose.ui.screens.scrollTo
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.compose.ui.screens.toast
import smk.smartkeeda.compose.ui.screens.typeInTopField
import smk.smartkeeda.data.service.LiveDrillSocketService

/** The live drill schedule and past drills, joining a live drill, a live drill's solutions. */
@RunWith(RobolectricTestRunner::class)
class LiveDrillTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** Signs in, runs [before] (data the test needs beforehand), then Settings -> Live Drill: the drills list. */
    private fun liveDrills(before: () -> Unit = {}): Ui {
        val (_, ui) = signedIn("asha@example.com")
        before()
        ui.settings("A")
        ui.click("Live Drill")
        ui.waitFor("Live Drills")
        return ui
    }

    /** The schedule: the drill on now (Join Now), the coming one under Upcoming, the finished one (not attempted) under Previous. */
    @Test fun scheduleAndPastDrills() {
        val ui = liveDrills()
        ui.waitFor("Live Percentage Drill")
        ui.waitFor("Join Now")
        ui.waitFor("Upcoming")
        ui.scrollTo("Live Simplification Drill")
        ui.scrollTo("Vocabulary")
        ui.click("Vocabulary") // the chapter whose past drills to list
        ui.scrollTo("Live Vocabulary Drill")
        ui.waitFor("Not Attempted")
    }

    /**
     * Joining: the drill on now -> Join Now -> Join Drill opens the live screen on that drill, which joins the
     * drill's room on the live hub: a chat message (not an empty one) goes round the room, then the hub asks the drill's
     * first question and the option picked is stored.
     */
    @Test fun joinLiveDrill() {
        val ui = liveDrills()
        ui.click("Join Now")
        // The host binds the live socket service the app asks for (Robolectric would hand another service's binder).
        val app = RuntimeEnvironment.getApplication()
        val socket = Intent(app, LiveDrillSocketService::class.java)
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(socket, socket.component,
            Robolectric.buildService(LiveDrillSocketService::class.java).create().get().onBind(socket))
        ui.click("Join Drill")
        val live = ui.opened(LiveMainActivity::class.java)
        val screen = Ui { live }
        screen.waitFor("LIVE") // the live screen's top bar, once the drill's data has come
        assertTrue(ownTexts(live).toString(), "Live Percentage Drill" in ownTexts(live))
        screen.waitFor("Live Chat")
        ime(live) // an empty message is not sent
        screen.toast("Message cannot be empty")
        screen.typeInTopField("Hello, all")
        ime(live)
        screen.waitFor("Hello, all") // sent with the keyboard's Send, back from the hub to the room
        screen.waitFor("What is 20% of 250?")
        screen.click("B") // the option 50
        until("selection not stored") {
            stubPost("smartread-api/LiveDrill/GetData", """{"userId":"${Views.userId()}","liveDrillId":"LD2"}""")
                .toString().contains("\"selOpt\":\"OptB\"").takeIf { it }
        }
    }

    /** Solutions: a past drill the user answered (one right, one wrong) -> Solution: questions, the right option, explanations. */
    @Test fun pastDrillSolutions() {
        val ui = liveDrills {
            for ((q, opt) in listOf("LQ4" to "OptB", "LQ5" to "OptA"))
                stubPost("smartread-api/LiveDrill/UpdateUserSelection",
                    """{"userId":"${Views.userId()}","drillId":"LD0","questionId":"$q","selOpt":"$opt","spendTime":12}""")
        }
        ui.scrollTo("Vocabulary")
        ui.click("Vocabulary")
        ui.scrollTo("Solution")
        ui.click("Solution")
        ui.waitFor("Choose the synonym of ABUNDANT")
        ui.waitFor("Plentiful")
        ui.waitFor("Abundant means existing in large quantities")
    }
}
