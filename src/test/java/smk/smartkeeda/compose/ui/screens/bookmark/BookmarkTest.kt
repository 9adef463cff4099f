/*
 * Seeds a user's bookmarks on the stub server, then walks Settings to Bookmark and checks that
 * tapping a category opens BooksMarksActivity with that category's index. The quiz side is
 * followed into the started activity, and its list is read. The test side only checks the intent
 * that the home sends.
 */
package smk.smartkeeda.compose.ui.screens.bookmark

import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.screens.settings
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.started
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.ui.bookmark.view.BooksMarksActivity

/** The bookmark categories (Settings -> Bookmark) for quizzes and tests, each opening BooksMarksActivity. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class BookmarkTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    @Test fun bookmarkCategoriesOpenTheirQuestions() {
        // asha (user 1001) bookmarked quiz questions of two categories and a test question before (QuizzesTest and TestZoneTest do it through the app)
        stubPost("api/quiz/savequizbookmark", """{"UserId":1001,"TestId":"1001","QuestionId":"100001"}""")
        stubPost("api/quiz/savequizbookmark", """{"UserId":1001,"TestId":"1004","QuestionId":"100012"}""") // Reasoning Ability
        stubPost("tapi/Testzone/savebookmark", """{"UserId":1001,"TestId":"2201","TQAutoID":"100072"}""")
        // Signing in comes after the stubs, so the bookmarks exist before any screen asks for
        // them.
        val (home, ui) = signedIn()
        ui.settings("A")
        ui.click("Bookmark")
        ui.waitFor("Quizzes Bookmarks")
        ui.click("Quantitative Aptitude")
        val quizzes = started(home.get(), BooksMarksActivity::class.java)
        // Quantitative Aptitude is expected as category 0 of the quiz list.
        assertEquals(0, quizzes.intent.getIntExtra("MainCatId", -1))
        val list = quizzes.requireViewById<RecyclerView>(R.id.bookMarksQuestionRecycler)
        // The question text is drawn inside WebViews, so the test waits until one of the list's
        // WebViews holds it.
        Views.waitUntil(quizzes, "the bookmarked quiz question") {
            Views.all(list, WebView::class.java).any { Views.webText(it).contains("25% of 480") }
        }
        // Only bookmarks of the tapped category are listed, so text from another category must not
        // appear.
        assertFalse(Views.all(list, WebView::class.java).any { Views.webText(it).contains("All pens are books") })

        ui.click("Test Bookmarks")
        ui.click("General Awareness")
        // The second tap is checked only through the intent the home hands out, with no activity
        // built, and General Awareness must carry index 1.
        assertEquals(1, shadowOf(home.get()).nextStartedActivity.getIntExtra("MainCatId", -1))
    }
}
