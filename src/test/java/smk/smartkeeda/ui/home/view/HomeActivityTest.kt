package smk.smartkeeda.ui.home.view

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views

/** F8: the older app shell; its bottom tabs switch pages and each page loads its own lists. */
@RunWith(RobolectricTestRunner::class)
class HomeActivityTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("asha@example.com", "asha1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun tabsOpenQuizzesAndTestSeries() {
        val a = Views.launch(HomeActivity::class.java).get()
        val pager = a.requireViewById<ViewPager2>(R.id.homePager)
        fun tab(item: Int, page: Int, host: Int, shows: String) {
            Views.click(a, item)
            assertEquals(page, pager.currentItem)
            Views.waitUntil(a, "'$shows' on tab $page") { Views.texts(a.requireViewById<View>(host)).contains(shows) }
        }
        tab(R.id.quizFragment, 1, R.id.nav_host_quiz, "Quantitative Aptitude")
        Views.clickText(a, "Quantitative Aptitude") // a category opens its chapters
        Views.waitUntil(a, "the chapters") { Views.texts(a.requireViewById<View>(R.id.nav_host_quiz)).contains("Simplification") }
        tab(R.id.testzoneFragment, 2, R.id.navHostTestZone, "SBI Exams")
        Views.click(a, R.id.mainFragment)
        assertEquals(0, pager.currentItem)
    }
}
