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

/** C1-C3: quizzes from the Test Series tab's "Free Quizzes", against the stub server (asha is user 1001). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class QuizzesTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** C1: quiz categories, then a category's sub-categories with their chapters, then a chapter's quizzes. */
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
}
