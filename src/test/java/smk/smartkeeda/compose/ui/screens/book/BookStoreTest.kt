package smk.smartkeeda.compose.ui.screens.book

import com.razorpay.PaymentResultListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowChoreographer
import smk.smartkeeda.TestApp
import smk.smartkeeda.Views
import smk.smartkeeda.compose.ui.screens.Ui
import smk.smartkeeda.compose.ui.screens.nextStarted
import smk.smartkeeda.compose.ui.screens.notShown
import smk.smartkeeda.compose.ui.screens.scrollTo
import smk.smartkeeda.compose.ui.screens.signedIn
import smk.smartkeeda.compose.ui.screens.stubPost
import smk.smartkeeda.compose.ui.screens.tab
import smk.smartkeeda.compose.ui.screens.typeInTopField

/** Buying the printed book and tracking orders; the rule: no delivery to an unserviceable pin code. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the order page shows Place Order below the coupon and totals
class BookStoreTest {

    @Before fun start() { TestApp.start() }

    @After fun stop() = TestApp.stop()

    /** Plans tab -> Exam Based -> the book card: the book's page with the product the server serves. */
    private fun Ui.bookPage() {
        tab("Plans")
        click("Exam Based")
        scrollTo("200 New Pattern Data Interpretation sets") // the book's card
        click("200 New Pattern Data Interpretation sets", last = true)
        waitFor("Bank Exams Practice Book")
    }

    /** Buy Now -> Add Address -> the address sheet filled and saved -> the address chosen for delivery. */
    private fun Ui.cartWithAddress(pinCode: String) {
        click("Buy Now")
        waitFor("Place Order")
        click("Add Address")
        type("Full Name*", "Meena Iyer")
        type("Mobile Number*", "9988776655")
        type("Address*", "12 MG Road")
        ShadowChoreographer.setPaused(true) // a dropdown's popup asks for a frame on every frame: let frames come as the clock runs
        click("State*")
        click("Karnataka")
        click("City*")
        click("Bengaluru")
        ShadowChoreographer.setPaused(false)
        type("Pin Code*", pinCode)
        click("Save")
        click("( 9988776655 )")
    }

    /** Buying the printed book: product -> cart -> address -> coupon -> confirm -> pay; the gateway answers cancelled, the order stays unpaid. */
    @Test fun buyBook() {
        val (home, ui) = signedIn("meena@example.com")
        ui.bookPage()
        ui.cartWithAddress("560001")
        ui.click("Continue")
        ui.waitFor("Final Amount")
        ui.type("Enter Coupon Code", "BOOK15")
        ui.click("Redeem")
        ui.waitFor("₹296.65") // 15% off 349
        ui.click("Place Order", last = true)
        val checkout = ui.nextStarted() // Razorpay's checkout
        assertTrue("${checkout.component}", checkout.component?.className.orEmpty().startsWith("com.razorpay"))
        (home.get() as PaymentResultListener).onPaymentError(0, "Payment cancelled by user") // the gateway's answer
        ui.waitFor("Payment Failed!")
        val order = stubPost("api/AppProduct/Orders/${Views.userId()}", "{}").getAsJsonArray("data")[0].asJsonObject
        assertEquals("pending", order["status"].asString) // the order stays unpaid
    }

    /** The delivery addresses: one added through the sheet, then deleted from the list; the server keeps none. */
    @Test fun addressAddedAndDeleted() {
        val (_, ui) = signedIn("meena@example.com")
        ui.bookPage()
        ui.cartWithAddress("560001")
        ui.clickIconRightOf("12 MG Road") // the address's delete button
        ui.notShown("12 MG Road")
        assertEquals(0, stubPost("api/AppProduct/GetAddress/${Views.userId()}", "{}").getAsJsonArray("data").size())
    }

    /** Tracking orders: the orders list and one order's detail (an order placed beforehand, left unpaid). */
    @Test fun trackOrder() {
        val (_, ui) = signedIn("meena@example.com")
        val user = Views.userId()
        stubPost("api/AppProduct/BuyAddToCart", """{"userId":"$user","productId":"66a89b654c5c489278aa9a07","quantity":1}""")
        val address = stubPost("api/AppProduct/AddAddress", """{"userId":"$user","fullName":"Meena Iyer","mobileNo":"9988776655",
            "address1":"12 MG Road","city":"Bengaluru","state":"Karnataka","pinCode":"560001"}""").get("data").asString
        stubPost("api/AppProduct/ConfirmOrder", """{"userId":"$user","addressId":"$address"}""")
        ui.bookPage()
        ui.click("Order")
        ui.waitFor("Track Order")
        ui.click("Bank Exams Practice Book")
        ui.waitFor("Delivery Status")
        ui.waitFor("payment pending")
        ui.waitFor("Bengaluru")
    }

    /** Rule: a pin code the courier does not serve: the book page's check says so, and an order there is refused (none is made). */
    @Test fun unserviceablePinCodeRefused() {
        val (_, ui) = signedIn("meena@example.com")
        ui.bookPage()
        ui.typeInTopField("999999") // the book page's pin-code check
        ui.click("Check")
        ui.waitFor("Delivery is not available at 999999")
        ui.cartWithAddress("999999")
        ui.click("Continue")
        ui.click("Place Order", last = true)
        ui.waitFor("Something went wrong. Please try again.")
        val orders = stubPost("api/AppProduct/Orders/${Views.userId()}", "{}")
        assertFalse(orders.getAsJsonArray("data").size() > 0)
    }
}
