package smk.smartkeeda.ui.bookmark.view

import android.graphics.Rect
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.Views.ask

/** Bookmarked quiz questions listed in BooksMarksActivity (opened as the bookmark screen opens it), then deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen
class BooksMarksActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("asha@example.com", "asha1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun bookmarkedQuestionShowsAndIsDeleted() {
        val uid = Views.userId()
        // the bookmark a quiz solution screen saves (QuizzesTest saves one through the app)
        ask("api/quiz/savequizbookmark", """{"UserId":"$uid","TestId":"1001","QuestionId":"100001"}""")
        val a = Views.launch(BooksMarksActivity::class.java, "CatId" to "1", "CATEGORY_NAME" to "Quantitative Aptitude", "MainCatId" to 0).get()
        val list = a.requireViewById<RecyclerView>(R.id.bookMarksQuestionRecycler)
        Views.waitUntil(a, "the bookmarked question") {
            list.childCount == 1 && Views.all(list, WebView::class.java).any { Views.webText(it).contains("25% of 480") }
        }
        Views.waitFor(a, "Quantitative Aptitude")

        list.getChildAt(0).requireViewById<View>(R.id.bookmarkQuestionLayout).performLongClick()
        Views.click(a, R.id.deleteButton)
        // with its last bookmark gone the screen closes
        Views.waitUntil(a, "the screen to close") { a.isFinishing }
        assertFalse(ask("api/quiz/getquizbookmarkquestionlist", """{"UserId":"$uid"}""").contains("100001"))
    }

    /** Tapping a bookmarked quiz question opens it, numbered among the category's bookmarks, and shows its question. */
    @Test fun tappedBookmarkOpensItsQuestion() {
        val uid = Views.userId()
        ask("api/quiz/savequizbookmark", """{"UserId":"$uid","TestId":"1001","QuestionId":"100001"}""")
        ask("api/quiz/savequizbookmark", """{"UserId":"$uid","TestId":"1002","QuestionId":"100005"}""")
        val a = Views.launch(BooksMarksActivity::class.java, "CatId" to "1", "CATEGORY_NAME" to "Quantitative Aptitude", "MainCatId" to 0).get()
        val list = a.requireViewById<RecyclerView>(R.id.bookMarksQuestionRecycler)
        Views.waitUntil(a, "both bookmarked questions") { list.childCount == 2 }
        val row = list.getChildAt(1).requireViewById<View>(R.id.bookmarkQuestionLayout) // the entry holds the question's chapter and the question
        assertTrue(Views.texts(row) == listOf("Simplification") && Views.webText(Views.all(row, WebView::class.java).single()).contains("3, 7, 15, 31"))
        Views.tap(a, row)
        Views.waitFor(a, "Ques no. 2/2")
        // the pages load behind the spinner (their web views report the load finished, as the engine would)
        val pager = a.requireViewById<ViewPager2>(R.id.quizViewPager)
        Views.waitUntil(a, "the question pages") { Views.all(pager, WebView::class.java).size == 2 }
        Views.all(pager, WebView::class.java).forEach { shadowOf(it).webViewClient.onPageFinished(it, "") }
        Views.waitUntil(a, "the questions in place of the spinner") { pager.isShown }
        Views.waitUntil(a, "the tapped question on screen") { // its page on screen (a web view measures nothing here)
            Views.all(pager, WebView::class.java).any { (it.parent as View).getGlobalVisibleRect(Rect()) && Views.webText(it).contains("Find the next number: 3, 7, 15, 31") }
        }
    }

    /** A selection started and then cancelled ends: the next tap opens the question instead of selecting it. */
    @Test fun tapAfterCancelledSelectionOpensQuestion() {
        val uid = Views.userId()
        ask("api/quiz/savequizbookmark", """{"UserId":"$uid","TestId":"1001","QuestionId":"100001"}""")
        val a = Views.launch(BooksMarksActivity::class.java, "CatId" to "1", "CATEGORY_NAME" to "Quantitative Aptitude", "MainCatId" to 0).get()
        val list = a.requireViewById<RecyclerView>(R.id.bookMarksQuestionRecycler)
        Views.waitUntil(a, "the bookmarked question") { list.childCount == 1 }
        list.getChildAt(0).requireViewById<View>(R.id.bookmarkQuestionLayout).performLongClick()
        Views.click(a, R.id.cancelButton)
        Views.tap(a, list.getChildAt(0).requireViewById<View>(R.id.bookmarkQuestionLayout))
        Views.waitFor(a, "Ques no. 1/1")
    }
}
