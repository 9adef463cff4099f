package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.webkit.WebView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.Views.ask

/** F6: a registered player enters the running daily quiz, answers and submits; the server then awaits the result; the winner shares the card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the quiz page stacks its bars above the question pager
class DailyQuizActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("meena@example.com", "meena1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun registeredPlayerPlaysAndSubmits() {
        val uid = Views.userId()
        // registering happens on the older home's live-quiz card, which no screen of the app reaches
        val reg = JSONObject(ask("api/dailyquiz/register", """{"UserId":"$uid","QuizId":"DQ1"}"""))
        val a = Views.launch(DailyQuizActivity::class.java,
            "DESTINATION" to "quizAwait", "QuizId" to "DQ1", "UtSrNo" to reg.getInt("UtSrNo")).get()

        var question: WebView? = null
        Views.waitUntil(a, "the first question") {
            question = Views.all(a.window.decorView, WebView::class.java).firstOrNull { Views.webText(it).contains("25% of 480") }
            question != null && a.findViewById<View>(R.id.submitText)?.isShown == true
        }
        Views.pick(question!!, "B")
        Views.click(a, R.id.submitText)
        val yes = ShadowDialog.getLatestDialog().requireViewById<Button>(R.id.yesButton)
        assertEquals("Yes", yes.text.toString()) // the confirmation's buttons carry their words
        yes.performClick()

        val status = """{"UserId":"$uid","QuizId":"DQ1"}"""
        Views.waitUntil(a, "the answers to be submitted") { JSONObject(ask("api/dailyquiz/getquizstatus", status)).getString("QuizStatus") == "Result Awaited" }
        Views.waitUntil(a, "the result-await screen") { a.findViewById<View>(R.id.submitText) == null }
    }

    @Config(qualifiers = "w411dp-h891dp-night") // the card stays white in dark mode
    @Test fun winnerSharesTheCard() {
        // the winner's share, opened as the quiz history's share opens it: the card is captured and sent
        val s = Views.launch(DailyQuizActivity::class.java, "DESTINATION" to "share", "TotalAmount" to "100", "rank" to 1,
            "CATEGORY_NAME" to "Quantitative Aptitude", "date" to "2026-12-17").get()
        // Robolectric lays the window out before the fragment's posted capture listens; a device's first frame comes after it
        s.window.decorView.requestLayout()
        var sent: Intent? = null // the chooser, past what earlier screens started
        Views.waitUntil(s, "the card to be shared") {
            sent = shadowOf(s).nextStartedActivity?.takeIf { it.action == Intent.ACTION_CHOOSER }?.getParcelableExtra(Intent.EXTRA_INTENT)
            sent != null
        }
        assertNotNull(sent!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
        val card = s.requireViewById<View>(R.id.shareLayout)
        assertTrue(card.height > 0 && Views.texts(card).containsAll(listOf("M", "Congratulations, Meena Iyer!", "100")))
        assertTrue(Color.luminance(s.requireViewById<TextView>(R.id.nameText).currentTextColor) < 0.5f) // dark on the white card
    }
}
