package smk.smartkeeda.compose.ui.screens.quizzes

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.TestApp
import smk.smartkeeda.compose.ui.screens.answerQuiz
import smk.smartkeeda.compose.ui.screens.openChapter
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.stubStored
import smk.smartkeeda.compose.ui.screens.testSeries
import smk.smartkeeda.compose.ui.until

/** Quizzes from the Test Series tab's "Free Quizzes", against the stub server (asha is user 1001). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class QuizzesTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** Quiz categories, then a category's sub-categories with their chapters, then a chapter's quizzes. */
    @Test fun browseCategoriesChaptersAndQuizzes() {
        val (_, ui) = signedIn()
        ui.testSeries()
        ui.click("Free Quizzes")
        ui.waitFor("Reasoning Ability")
        ui.click("Quantitative Aptitude")
        assertTrue(ui.waitFor("Number System").contains("Percentage"))
        ui.click("Simplification")
        assertTrue(ui.waitFor("Simplification Quiz 2").contains("Simplification Quiz 1"))
    }

    /**
     * A quiz attempt and the scoring rules: right +1, wrong -0.25, unattempted 0 (2 right, 1 wrong, 1 left = 1.75/4);
     * a re-attempt is scored apart and compared with the first attempt, which keeps its marks.
     */
    @Test fun attemptAndReattemptQuiz() {
        val (_, ui) = signedIn()
        ui.openChapter()
        ui.click("Simplification Quiz 1")
        val start = ui.waitFor("START")
        assertTrue(start.toString(), "5 min" in start) // the quiz's time, in minutes
        // the marks for a right and for a wrong answer
        assertTrue(start.toString(), start.windowed(4).any { it == listOf("Correct answer", "1", "Incorrect answer", "0.25") })
        ui.click("START")
        ui.answerQuiz(listOf("B", "C", null, "B"))
        val first = ui.waitFor("Your marks for the session")
        assertTrue(first.toString(), "1.75/" in first)

        ui.click("RE-ATTEMPT")
        ui.click("START")
        ui.answerQuiz(listOf("B", "A", "C", "B"))
        val again = ui.waitFor("Original Attempt vs Re-attempt")
        // the comparison grid: marks of the first attempt (kept) and of the re-attempt
        assertTrue(again.toString(), "4.0/" in again && "1.75" in again && "4.00" in again && "Improved" in again)
    }

    /** Result -> solutions; bookmark the shown question and raise a doubt on it; the server stores both. */
    @Test fun solutionsBookmarkAndDoubt() {
        val (_, ui) = signedIn()
        ui.openChapter()
        ui.click("Simplification Quiz 1")
        ui.click("START")
        ui.answerQuiz(listOf("B", "B", "B", "B"))
        ui.waitFor("Your marks for the session")
        ui.click("VIEW SOLUTION")
        ui.waitFor("Ques 1/4")
        ui.clickIconRightOf("Simplification Quiz 1", nth = -1)
        until("bookmark not stored") { stubStored("bookmarks").takeIf { it == listOf("1001|quiz|1001|100001") } }

        ui.click("Doubt")
        ui.type("Write your doubt", "Why is 25% of 480 not 100?")
        ui.click("UPDATE DOUBT")
        until("doubt not stored") { stubStored("doubts").takeIf { it.toString().contains("Why is 25% of 480 not 100?") } }
        until("no doubt toast") { ShadowToast.getTextOfLatestToast()?.takeIf { it == "Your doubt is sent; our faculty will answer it by email" } }
    }

    /** Time running out submits the quiz: the answer given counts, the rest are unattempted (1 right, 3 left). */
    @Test fun timeRunningOutSubmitsQuiz() {
        val (_, ui) = signedIn()
        ui.openChapter()
        ui.click("Simplification Quiz 2")
        ui.click("START")
        ui.waitFor("Ques 1/")
        ui.click("D.")
        ui.passMinutes(5)
        ui.click("Okay")
        val result = ui.waitFor("Your marks for the session")
        assertTrue(result.toString(), "1.0/" in result && "3/" in result)
    }
}
