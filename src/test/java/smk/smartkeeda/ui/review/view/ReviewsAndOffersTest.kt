package smk.smartkeeda.ui.review.view

import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import smk.smartkeeda.R
import smk.smartkeeda.Screen
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.ui.home.view.HomeActivity
import smk.smartkeeda.ui.review.model.Reviews
import smk.smartkeeda.ui.settings.view.SettingActivity
import smk.smartkeeda.ui.testzone.view.main.TestzoneActivity

/** The reviews list, and an offer on the older home that opens buying a plan. */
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
        assertFalse("extra packs show before a plan is chosen", Views.texts(buy.window.decorView).contains("Add Previous Year Papers"))
        // a plan's name shows in the list, and tapping its row picks it
        val plan = Views.all(buy.window.decorView, TextView::class.java).first { it.id == R.id.planNameText && it.getGlobalVisibleRect(Rect()) }
        Views.clickText(buy, plan.text.toString())
        Views.waitFor(buy, "Plans selected: 1")
        // the chosen plan offers its extra packs; touching one shows its tick and adds it
        Views.waitFor(buy, "Add Previous Year Papers")
        val pack = buy.requireViewById<RecyclerView>(R.id.extraRecycler).getChildAt(0)
        Views.tap(buy, pack.requireViewById(R.id.sectionalLayout))
        val tick = pack.requireViewById<View>(R.id.checkButton1)
        assertTrue("the chosen pack shows no tick: ${tick.width}x${tick.height} px",
            tick.isShown && tick.height > 0 && shadowOf(tick.background).createdFromResId == R.drawable.ic_tick_checked)
        Views.waitFor(buy, "Plans selected: 2")
        // Continue -> the confirm page; Proceed opens Razorpay's checkout for the order, and an unpaid answer closes the page
        Views.click(buy, R.id.continueButton)
        val confirm = Robolectric.buildActivity(TestzoneActivity::class.java, Views.nextStarted(buy)).setup().get()
        val total = confirm.requireViewById<TextView>(R.id.finalAmountText).text.toString() // the order's amount, as the page shows it
        Views.click(confirm, R.id.proceedButton)
        val checkout = Views.nextStarted(confirm)
        assertTrue("${checkout.component}", checkout.component?.className.orEmpty().startsWith("com.razorpay"))
        val options = JSONObject(checkout.getStringExtra("OPTIONS")!!)
        assertTrue(options.getString("order_id"), options.getString("order_id").startsWith("ORD"))
        assertEquals(total, "₹" + options.getString("amount"))
        confirm.onPaymentError(0, "Payment cancelled by user") // the gateway's answer
        assertEquals("Payment failed", ShadowToast.getTextOfLatestToast())
        assertTrue(confirm.isFinishing)
    }

    /** A chosen extra pack whose row is bound again (as when it scrolls away and back) keeps its tick; touched again, it is taken off, not added twice. */
    @Test fun extraPackBoundAgainKeepsItsTick() {
        val buy = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "BuyPlan").get()
        fun plan() = Views.all(buy.window.decorView, TextView::class.java).firstOrNull { it.id == R.id.planNameText && it.getGlobalVisibleRect(Rect()) }
        Views.waitUntil(buy, "the plans on sale") { plan() != null }
        Views.clickText(buy, plan()!!.text.toString())
        Views.waitFor(buy, "Add Previous Year Papers")
        val extras = buy.requireViewById<RecyclerView>(R.id.extraRecycler)
        Views.tap(buy, extras.getChildAt(0).requireViewById(R.id.sectionalLayout))
        Views.waitFor(buy, "Plans selected: 2")
        extras.adapter!!.notifyDataSetChanged()
        Screen { buy }.idle()
        val pack = extras.getChildAt(0)
        assertEquals(R.drawable.ic_tick_checked, shadowOf(pack.requireViewById<View>(R.id.checkButton1).background).createdFromResId)
        Views.tap(buy, pack.requireViewById(R.id.sectionalLayout))
        Views.waitFor(buy, "Plans selected: 1")
    }

    /** A plan's More Details opens its page; one image of the page that fails to load leaves the page shown. */
    @Test fun planDetailsPageStaysShownWhenAnImageFails() {
        val buy = Views.launch(TestzoneActivity::class.java, "DESTINATION" to "BuyPlan").get()
        Views.waitUntil(buy, "a plan's More Details") { buy.findViewById<View>(R.id.moreDetailsButton)?.isShown == true }
        Views.click(buy, R.id.moreDetailsButton)
        val web = buy.requireViewById<WebView>(R.id.webView)
        val url = shadowOf(web).lastLoadedUrl
        shadowOf(web).webViewClient.onPageFinished(web, url)
        Views.waitUntil(buy, "the page to show") { web.isShown }
        shadowOf(web).webViewClient.onReceivedError(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("$url/logo.png"); override fun isForMainFrame() = false; override fun isRedirect() = false
            override fun hasGesture() = false; override fun getMethod() = "GET"; override fun getRequestHeaders() = emptyMap<String, String>()
        }, object : WebResourceError() { override fun getErrorCode() = WebViewClient.ERROR_FILE_NOT_FOUND; override fun getDescription() = "net::ERR_FILE_NOT_FOUND" })
        Screen { buy }.idle(1000)
        assertTrue("one failed image hid the page", web.isShown)
    }

    /** A review with neither a photo nor a name shows no initial, in the reviews list and on the older home. */
    @Test fun aReviewWithoutNameOrPhotoShowsNoInitial() {
        val a = Views.launch(SettingActivity::class.java, "DESTINATION" to "reviewFragment").get()
        val review = listOf(Reviews(name = "", image = ""))
        val list = RecyclerView(a).apply { layoutManager = LinearLayoutManager(a) }
        fun <H : RecyclerView.ViewHolder> initial(adapter: RecyclerView.Adapter<H>) = adapter.createViewHolder(list, 0)
            .also { adapter.bindViewHolder(it, 0) }.itemView.requireViewById<TextView>(R.id.profileNameInitials).text.toString()
        assertEquals("", initial(ReviewAdapter(a, review)))
        assertEquals("", initial(ReviewHomeAdapter(a, review)))
    }

    /** A paid test's Buy Now on the older Test Zone lists the plans that hold its exam. */
    @Test fun paidTestsBuyNowListsItsExamsPlans() {
        val home = Views.launch(HomeActivity::class.java).get()
        fun open(list: Int, name: String) {
            Views.waitUntil(home, "'$name'") { home.findViewById<View>(list)?.let { Views.texts(it).contains(name) } == true }
            var row: View = Views.all(home.requireViewById(list), TextView::class.java).first { it.text.toString() == name }
            while (!row.hasOnClickListeners()) row = row.parent as View
            Views.tap(home, row)
        }
        Views.click(home, R.id.testzoneFragment)
        open(R.id.navHostTestZone, "SBI Exams")
        open(R.id.examRecyclerView, "SBI Clerk Prelims")
        Views.waitUntil(home, "the exam's tests") { home.findViewById<View>(R.id.testRecyclerView)?.let { Views.texts(it).contains("Buy Now") } == true }
        val tests = home.requireViewById<RecyclerView>(R.id.testRecyclerView)
        tests.scrollBy(0, 10_000) // a swipe to the list's end: the paid tests' Buy Now lie below its fold
        Views.tap(home, Views.all(tests, TextView::class.java).last { it.text.toString() == "Buy Now" })
        val plans = ShadowDialog.getLatestDialog().requireViewById<RecyclerView>(R.id.buyPlanRecyclerView)
        assertEquals(6, plans.adapter!!.itemCount) // 301, 302, 306, 307, 303 and 305 hold SBI Clerk Prelims
        assertTrue("the sheet shows no plan", Views.dialogTexts().contains("Bank Test Series 12 Months"))
    }
}
