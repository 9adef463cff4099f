/*
 * Opens Razorpay Checkout for an order that already exists. Each overload sets the merchant key
 * from the order response, builds a JSONObject of order, retry, prefill and readonly options, then
 * calls open on an Activity. The overloads differ in their input model, in where the display name
 * comes from, and in how a failure is reported: the first shows a snackbar and the second calls
 * the onFailure callback.
 */
package smk.smartkeeda.compose.util

import android.app.Activity
import android.content.Context
import android.view.View
import com.razorpay.Checkout
import org.json.JSONObject
import smk.smartkeeda.compose.ui.screens.testzone.findActivity
import smk.smartkeeda.domain.entities.ConfirmOrderModel
import smk.smartkeeda.ui.testzone.model.plan.ConfirmOrderResponseModel

object PaymentHelper {

    /**
     * Needs a real Activity for open, plus a context and view to anchor the error snackbar;
     * anchorView may be null.
     */
    fun startPaymentWithRazorPay(response: ConfirmOrderResponseModel, activity:Activity, context:Context, contextView:View, anchorView: View?=null) {
        val checkOut: Checkout = Checkout()
        checkOut.setKeyID(response.merchantKey)
        try {
            val options = JSONObject()
            // The display name is fixed here, unlike the second overload, which uses
            // response.name.
            options.put("name", "Quizora")
            options.put("description", response.productInfo)
            options.put("currency", response.currency)
            options.put(
                "order_id",
                response.orderId
            )
            // The amount is passed through unchanged, with no conversion done here.
            options.put("amount", response.amount)

            // === Enable Retry ===
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            // Checkout lets the payer retry a failed attempt up to four times.
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)
            val prefill = JSONObject()
            prefill.put("name", response.name)
            prefill.put("email", response.email)
            prefill.put("contact", response.mobile)
            options.put("prefill", prefill)
            val readonly = JSONObject()
            readonly.put("name", true)
            readonly.put("email", true)
            readonly.put("contact", true)
            // Readonly locks the prefilled name, email and contact so the payer cannot edit them
            // in the checkout form.
            options.put("readonly", readonly)
            checkOut.open(activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
            // Only errors from building the options or opening checkout land here, and the
            // exception message is shown to the user.
            Utils.snackBarError(context, contextView, "Error in payment: " + e.message, anchorView)
        }
    }

    fun startPaymentWithRazorPay(response: ConfirmOrderModel, context:Context, onFailure:(Exception)->Unit) {
        val checkOut: Checkout = Checkout()
        // The Activity is resolved from the context before the try block, so a failure here or in
        // setKeyID reaches the caller instead of onFailure.
        val activity = context.findActivity()
        checkOut.setKeyID(response.merchantKey)
        try {
            val options = JSONObject()
            options.put("name", response.name)
            options.put("description", response.productInfo)
            options.put("currency", response.currency)
            options.put(
                "order_id",
                response.orderId
            )
            options.put("amount", response.amount)

            // === Enable Retry ===
            val retryObj = JSONObject()
            retryObj.put("enabled", true)
            retryObj.put("max_count", 4)
            options.put("retry", retryObj)
            val prefill = JSONObject()
            prefill.put("name", response.name)
            prefill.put("email", response.email)
            prefill.put("contact", response.mobile)
            options.put("prefill", prefill)
            val readonly = JSONObject()
            readonly.put("name", true)
            readonly.put("email", true)
            readonly.put("contact", true)
            options.put("readonly", readonly)
            checkOut.open(activity, options)
        } catch (e: Exception) {
            e.printStackTrace()
            onFailure(e)
        }
    }

    fun startPaymentWithPayumoney(response: ConfirmOrderResponseModel, activity:Activity, context:Context, contextView:View, anchorView: View?=null) {
    }

}
