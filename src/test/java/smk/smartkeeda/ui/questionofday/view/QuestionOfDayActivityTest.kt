/*
 * Signs in a seeded user and reads that user's question of the day straight from the stub API. It
 * then launches the activity and waits until the WebView's text equals the question's HTMLEnglish.
 * The test picks option E and polls the same endpoint until IsAttampted turns true. Finally it
 * checks that the server's Message reports a wrong answer.
 */
package smk.smartkeeda.ui.questionofday.view

import android.webkit.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views

/** Today's question shows; the picked option is sent and judged. */
@RunWith(RobolectricTestRunner::class)
class QuestionOfDayActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("asha@example.com", "asha1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun todaysQuestionShowsAndThePickIsJudged() {
        val uid = Views.userId()
        // Taking the expected HTML from the API keeps the test from fixing which question the
        // server serves today.
        val today = JSONObject(Views.ask("api/extra/GetQuestionOfDay", """{"UserId":"$uid"}"""))
        val a = Views.launch(QuestionOfDayActivity::class.java).get()
        val web = a.requireViewById<WebView>(R.id.questionWebView)
        Views.waitUntil(a, "today's question") { Views.webText(web) == today.getString("HTMLEnglish") }

        Views.pick(web, "E") // no answer of the seeded questions is E
        // Polls the server, not the screen: the pick counts as sent only once the endpoint reports
        // the question attempted.
        Views.waitUntil(a, "the answer to be judged") {
            JSONObject(Views.ask("api/extra/GetQuestionOfDay", """{"UserId":"$uid"}""")).getBoolean("IsAttampted")
        }
        val after = JSONObject(Views.ask("api/extra/GetQuestionOfDay", """{"UserId":"$uid"}"""))
        // The Message itself is the failure text, so a mismatch shows what the server said.
        assertTrue(after.getString("Message"), after.getString("Message").startsWith("Wrong; the right answer is"))

    }
}
