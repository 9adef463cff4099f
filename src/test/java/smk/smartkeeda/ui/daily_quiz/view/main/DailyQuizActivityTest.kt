package smk.smartkeeda.ui.daily_quiz.view.main

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.webkit.WebView
import androidx.core.graphics.ColorUtils
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.ui.home.view.HomeActivity

/** From the older home's daily quiz a player registers for the running quiz, answers, and her answers go in as the time runs out; she sees the leaderboard when the result is out and is back on the quiz history; the winner shares the card. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the quiz page stacks its bars above the question pager
class DailyQuizActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("meena@example.com", "meena1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun registeredPlayerPlaysAndSubmits() {
        ShadowChoreographer.setPaused(true) // frames come only as the idling runs the clock: the app's clock keeps behind the stub's
        // the older home's Daily Quiz opens its Live Quiz page; the first card is DQ1, open for entry and starting within 2 minutes (it runs 2 minutes, result a minute after)
        val home = Views.launch(HomeActivity::class.java)
        val h = home.get()
        Views.waitUntil(h, "the home") { h.findViewById<View>(R.id.dailyQuizButton)?.isShown == true }
        Views.click(h, R.id.dailyQuizButton)
        fun card() = h.findViewById<Button>(R.id.quizActionButton)?.takeIf { it.isShown }?.text.toString()
        Views.waitUntil(h, "DQ1's card") { card() == "Participate" }
        // DQ3's Expired card, swiped to, turns a tap down: its button slides away and back
        val cards = h.requireViewById<ViewPager2>(R.id.liveQuizPager)
        fun swipe(to: Int) { cards.currentItem = to; Views.waitUntil(h, "card ${to + 1}") { cards.scrollState == ViewPager2.SCROLL_STATE_IDLE } }
        swipe(2)
        val expired = Views.all(h.window.decorView, Button::class.java).first { it.isShown && it.text.toString() == "Expired" }
        Views.tap(h, expired)
        assertTrue(expired.isShown && expired.alpha == 1f && expired.translationY == 0f)
        swipe(0)
        Views.click(h, R.id.quizActionButton)
        Views.waitUntil(h, "the registration") { card() == "Enter quiz" }
        Views.click(h, R.id.quizActionButton)
        val a = Robolectric.buildActivity(DailyQuizActivity::class.java, Views.nextStarted(h)).setup().get()
        // while it waits for the start she chooses Hindi, and the quiz opens in Hindi
        Views.waitUntil(a, "the language choice") { a.findViewById<TextView>(R.id.chooseQuizLanguage)?.text.toString() == a.getString(R.string.choose_quiz_language) }
        Views.click(a, R.id.hindiLayout)

        var question: WebView? = null
        Views.waitUntil(a, "the first question", 200) {
            question = Views.all(a.window.decorView, WebView::class.java).firstOrNull { Views.webText(it).contains("480 का 25% कितना है?") }
            question != null && a.findViewById<View>(R.id.submitText)?.isShown == true
        }
        // each page reports its load, after which the controls take touches
        Views.all(a.requireViewById(R.id.quizViewPager), WebView::class.java).forEach { shadowOf(it).webViewClient.onPageFinished(it, "") }
        Views.waitUntil(a, "the controls") { a.requireViewById<View>(R.id.submitText).isEnabled }
        assertEquals("Submit", a.requireViewById<TextView>(R.id.submitText).text.toString())
        Views.pick(question!!, "B")
        Views.click(a, R.id.submitText)
        val ask = ShadowDialog.getLatestDialog()
        assertEquals("Yes", ask.requireViewById<Button>(R.id.yesButton).text.toString()) // the confirmation's buttons carry their words
        Views.tap(a, ask.requireViewById(R.id.noButton))
        // she thinks again and lets the time run out: the time-up's Okay submits her answers after play's end (the emulated clock runs behind a device's)
        Views.waitFor(a, "Okay", 200)
        Views.tap(a, ShadowDialog.getLatestDialog().requireViewById(R.id.okayButton))
        // the result-await page tells when she submitted, on a 12-hour clock
        Views.waitUntil(a, "the submit time", 120) { a.findViewById<TextView>(R.id.quizSubmitTimeText)?.text?.isNotEmpty() == true }
        a.requireViewById<TextView>(R.id.quizSubmitTimeText).text.toString().let { assertTrue(it, it.matches(Regex("\\d\\d:\\d\\d [AP]M"))) }

        // when the result-await countdown ends the result is out: the leaderboard shows (no Retry), her row with her mark and her prize
        Views.waitUntil(a, "the leaderboard", 120) { a.findViewById<View>(R.id.leaderboardRecyclerView)?.let { "Meena Iyer" in Views.texts(it) } == true }
        assertTrue(Views.texts(a.requireViewById(R.id.leaderboardRecyclerView)).containsAll(listOf("1.0", "₹100")))
        // her prize's "Claim it" reads on its button, in her row's own colour (the others' rows have colorTextGray)
        val claim = Views.all(a.requireViewById(R.id.leaderboardRecyclerView), Button::class.java).first { it.isShown && it.text.toString() == "Claim it" }
        assertTrue(ColorUtils.calculateContrast(claim.currentTextColor, claim.backgroundTintList!!.getColorForState(claim.drawableState, 0)) >= 3.0)
        assertNotEquals(a.getColor(R.color.colorTextGray), claim.currentTextColor)
        // its back can be seen and tapped, and shows the Quiz History
        assertTrue(a.requireViewById<View>(R.id.backButton).let { it.isShown && it.height > 0 })
        Views.click(a, R.id.backButton)
        home.pause().resume()
        val pages = h.requireViewById<ViewPager>(R.id.dailyQuizViewPager)
        Views.waitUntil(h, "the quiz history") { pages.currentItem == 2 && "Quantitative Aptitude" in Views.texts(h.requireViewById(R.id.quizHistoryRecyclerView)) }
    }

    /** The quiz history asks 5 entries a page: the sixth past quiz (DQ8) shows once the list is scrolled to its end. */
    @Test fun quizHistoryPagesWhenScrolledToItsEnd() {
        val h = Views.launch(HomeActivity::class.java).get()
        Views.waitUntil(h, "the home") { h.findViewById<View>(R.id.dailyQuizButton)?.isShown == true }
        Views.click(h, R.id.dailyQuizButton)
        Views.tap(h, h.requireViewById<TabLayout>(R.id.dailyQuizTabLayout).getTabAt(2)!!.view) // its Quiz History tab
        val scroller = h.requireViewById<NestedScrollView>(R.id.quizHistoryScroller)
        fun history() = Views.texts(h.requireViewById(R.id.quizHistoryRecyclerView))
        Views.waitUntil(h, "the first page") { "Reasoning Ability" in history() }
        assertFalse("Banking Awareness" in history())
        scroller.scrollTo(0, 100_000) // a fling to its end
        Views.waitUntil(h, "the sixth entry", 10) { "Banking Awareness" in history() }
    }

    /** The Terms tab shows the terms from the top of its page, in the page's scroller. */
    @Test fun termsShowInTheirScroller() {
        val h = Views.launch(HomeActivity::class.java).get()
        Views.waitUntil(h, "the home") { h.findViewById<View>(R.id.dailyQuizButton)?.isShown == true }
        Views.click(h, R.id.dailyQuizButton)
        Views.tap(h, h.requireViewById<TabLayout>(R.id.dailyQuizTabLayout).getTabAt(1)!!.view) // its Terms tab
        var terms: WebView? = null
        Views.waitUntil(h, "the terms") {
            terms = Views.all(h.requireViewById(R.id.dailyQuizViewPager), WebView::class.java).firstOrNull { "One entry per user" in Views.webText(it) }
            terms != null
        }
        shadowOf(terms!!).webViewClient.onPageFinished(terms, "") // the page reports its load
        val scroller = h.requireViewById<NestedScrollView>(R.id.termsScroller)
        fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
        assertTrue(terms!!.isShown && terms!!.parent.parent === scroller && top(terms!!) == top(scroller))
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
