package smk.smartkeeda.ui.review.view

import android.graphics.Rect
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import smk.smartkeeda.R
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity

/** F3: the reviews list, and an offer on the older home that opens buying a plan. */
@RunWith(RobolectricTestRunner::class)
class ReviewsAndOffersTest {

    @Before fun start() {
        TestApp.start()
        TestApp.signIn("ravi@example.com", "ravi1234")
    }

    @After fun stop() { TestApp.stop() }

    @Test fun reviewsShowAndAnOfferOpensThePlansToBuy() {
        val reviews = Views.launch(SettingActivity::class.java, "DESTINATION" to "reviewFragment").get()
        Views.waitFor(reviews, "The mock tests were very close to the real exam.")

        val home = Views.launch(HomeActivity::class.java).get()
        Views.waitFor(home, "Bank Test Series 12 Months")
        assertTrue("the offer is off screen", Views.all(home.requireViewById(R.id.offersViewPager), TextView::class.java)
            .any { it.text.toString() == "Bank Test Series 12 Months" && it.getGlobalVisibleRect(Rect()) })
        Views.clickText(home, "Bank Test Series 12 Months")
        val next = Views.nextStarted(home)
        assertEquals(TestzoneActivity::class.java.name, next.component!!.className)
        assertEquals("BuyPlan", next.getStringExtra("DESTINATION"))

        val buy = Robolectric.buildActivity(TestzoneActivity::class.java, next).setup().get()
        Views.waitUntil(buy, "the plans on sale") {
            Views.texts(buy.window.decorView).any { it in listOf("Bank Test Series 6 Months", "SBI Clerk Prelims", "IBPS PO Prelims") }
        }
        // a plan's name shows in the list, and tapping its row picks it
        val plan = Views.all(buy.window.decorView, TextView::class.java).first { it.id == R.id.planNameText && it.getGlobalVisibleRect(Rect()) }
        Views.clickText(buy, plan.text.toString())
        Views.waitFor(buy, "Plans selected: 1")
    }
}
