package smk.smartkeeda.payment

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.settings
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.notShown
import smk.smartkeeda.compose.ui.screens.opened
import smk.smartkeeda.compose.ui.screens.scrollTo
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.compose.ui.screens.tab
import smk.smartkeeda.compose.ui.screens.toast

/** Buying a plan, my plans and renewing; the rules: invalid coupon, unpaid payment leaves the plan inactive. */
@RunWith(RobolectricTestRunner::class)
class PlanPurchaseTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** Plans tab -> [plan] -> Proceed: the payment screen the app opens for the cart. */
    private fun Ui.checkout(plan: String): Ui {
        tab("Plans")
        scrollTo(plan)
        click(plan)
        waitFor("1 plan(s) selected")
        click("Proceed", last = true)
        val pay = opened(PaymentActivity::class.java)
        return Ui { pay }.also { it.waitFor(plan) }
    }

    /** Buying a plan: plan list -> cart -> coupon -> confirm -> pay; the gateway answers unpaid and the app says so. */
    @Test fun buyPlanWithCoupon_gatewayAnswersUnpaid() {
        val (_, ui) = signedIn("ravi@example.com")
        val pay = ui.checkout("Bank Test Series 6 Months")
        pay.waitFor("₹349.0")
        pay.type("Enter Coupon Code", "SAVE10")
        pay.click("Apply")
        pay.waitFor("₹314.1") // 10% off the plan's 349
        pay.waitFor("Coupon Discount"); pay.waitFor("-₹34.9") // the coupon's own discount, apart from the price cut
        pay.click("Proceed", last = true)
        pay.toast("Payment failed")
    }

    /** The Exam Based tab lists a group's exam plans, its combo among them, each card titled with its plan's name. */
    @Test fun examBasedPlansShowTheirNames() {
        val (_, ui) = signedIn("ravi@example.com")
        ui.tab("Plans")
        ui.click("Exam Based")
        ui.scrollTo("Bank Combo (Tests + SmartRead)")
    }

    /** Rules: an unknown coupon is refused and the total stays; after an unpaid payment the plan is not held. */
    @Test fun invalidCouponRefused_unpaidPlanStaysInactive() {
        val (_, ui) = signedIn("ravi@example.com")
        val pay = ui.checkout("Bank Test Series 6 Months")
        pay.type("Enter Coupon Code", "NOSUCH")
        pay.click("Apply")
        pay.toast("Invalid coupon code")
        pay.notShown("Coupon Discount")
        pay.waitFor("₹349.0")
        pay.click("Proceed", last = true)
        pay.toast("Payment failed")

        ui.tab("Home")
        ui.settings("R")
        ui.click("My Plans")
        ui.waitFor("You don't have any active plan in Bank & Insurance")
        val held = stubPost("api/v2/Account/CheckPurchaseStatus", """{"UserId":"${Views.userId()}"}""")
        assertFalse(held.getAsJsonObject("Data").get("IsBuyPlan").asBoolean)
    }

    /**
     * My plans and renewing: the plan-expiry sheet on home (its Remote Config, delivered here by the test as the host would) offers the
     * plan that ends soon; Renew puts it in the cart and opens the payment; My Plans lists the plans held with Renew now.
     */
    @Test fun planExpirySheetAndMyPlans() {
        val config = """{"isEnabled":true,"dialogTitle":"$[username], your plan ends soon","dialogMessage":"Renew today",
            "buttonText":"Renew Plans","reminderFrequency":1,"daysBeforeExpiry":30,"couponCode":""}"""
        val set = FirebaseRemoteConfig.getInstance().setDefaultsAsync(mapOf("planExpiryDialogConfig" to config))
        repeat(3000) { if (!set.isComplete) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val (_, ui) = signedIn("asha@example.com")
        ui.waitFor("your plan ends soon")
        ui.waitFor("Bank Test Series 6 Months")
        ui.click("Renew Plans")
        val pay = ui.opened(PaymentActivity::class.java)
        Ui { pay }.waitFor("Bank Test Series 6 Months")

        ui.settings("A")
        ui.click("My Plans")
        ui.waitFor("Bank Test Series 12 Months")
        ui.waitFor("Purchased on")
        val total = stubPost("api/v2/Account/PlanDetail", """{"UserId":"${Views.userId()}"}""").getAsJsonObject("Data").get("TotalValidity").asInt
        ui.waitFor("All your plans together are valid for $total days")
        ui.scrollTo("Renew now")
        ui.scrollTo("Renew Now for 50% OFF") // 349 for 699
    }
}
