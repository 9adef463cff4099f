/*
 * Launches checkout for a confirmed order with either Razorpay or Cashfree, using the same
 * ConfirmOrderDetails for both. The Razorpay path builds an options JSON with the order, the
 * amount, a retry policy and prefilled, locked customer fields, then opens checkout on the
 * activity found from the context. The Cashfree path builds a production session and a themed web
 * checkout, then hands them to the gateway service. Failures during setup are printed and reported
 * through onFailure instead of being thrown.
 */
package smk.smartkeeda.payment

import android.content.Context
import com.cashfree.pg.api.CFPaymentGatewayService
import com.cashfree.pg.base.exception.CFException
import com.cashfree.pg.core.api.CFSession
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutTheme
import com.razorpay.Checkout
import org.json.JSONObject
import smk.smartkeeda.domain.entities.plans.ConfirmOrderDetails
import smk.smartkeeda.compose.ui.screens.testzone.findActivity

object PaymentHelper {

    fun startPaymentWithRazorPay(
        response: ConfirmOrderDetails,
        context: Context,
        onFailure: (e: Exception) -> Unit
    ) {
        val checkout = Checkout()
        val activity = context.findActivity()
        // The key is set outside the try, so an exception here reaches the caller rather than
        // onFailure.
        checkout.setKeyID(response.merchantKey)

        try {
            val options = JSONObject()
            options.put("name", response.name)
            options.put("description", response.productInfo)
            options.put("currency", response.currency)
            options.put("order_id", response.orderId)
            options.put("amount", response.amount)

            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // Allows up to four payment retries within the checkout.
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)

            val prefill = JSONObject()
            prefill.put("name", response.name)
            prefill.put("email", response.email)
            prefill.put("contact", response.mobile)
            options.put("prefill", prefill)

            val readOnly = JSONObject()
            readOnly.put("name", true)
            readOnly.put("email", true)
            readOnly.put("contact", true)
            // Marks the prefilled name, email and contact as read-only so the user cannot edit
            // them in the form.
            options.put("readonly", readOnly)

            checkout.open(activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e)
        }
    }

    fun startPaymentWithCashFree(
        response: ConfirmOrderDetails,
        context: Context,
        onFailure: (e: Exception) -> Unit
    ) {
        try {
            val session = CFSession.CFSessionBuilder()
                .setEnvironment(CFSession.Environment.PRODUCTION)
                .setPaymentSessionID(response.paymentSessionId)
                .setOrderId(response.orderId)
                .build()

            val theme = CFWebCheckoutTheme.CFWebCheckoutThemeBuilder()
                .setNavigationBarBackgroundColor("#e3383e")
                .setNavigationBarTextColor("#ffffff").build()

            val cfWebCheckoutPayment = CFWebCheckoutPayment.CFWebCheckoutPaymentBuilder()
                .setSession(session)
                .setCFWebCheckoutUITheme(theme)
                .build()
            CFPaymentGatewayService.getInstance().doPayment(context, cfWebCheckoutPayment)
        } catch (e: CFException) {
            e.printStackTrace()
            onFailure(e)
        }
    }
}
