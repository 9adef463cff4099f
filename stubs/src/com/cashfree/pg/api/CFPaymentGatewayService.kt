// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
// No gateway is reachable here: every payment answers unpaid (cancelled) through the checkout callback.
package com.cashfree.pg.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.cashfree.pg.base.exception.CFException
import com.cashfree.pg.core.api.callback.CFCheckoutResponseCallback
import com.cashfree.pg.core.api.utils.CFErrorResponse
import com.cashfree.pg.core.api.webcheckout.CFWebCheckoutPayment

class CFPaymentGatewayService private constructor() {
    private var callback: CFCheckoutResponseCallback? = null

    fun setCheckoutCallback(callback: CFCheckoutResponseCallback) {
        this.callback = callback
    }

    fun doPayment(context: Context, payment: CFWebCheckoutPayment) {
        val callback = callback ?: throw CFException("Checkout callback is not set")
        val orderId = payment.session.orderId
        Handler(Looper.getMainLooper()).post {
            callback.onPaymentFailure(CFErrorResponse("FAILED", "payment_cancelled", "Payment cancelled by user"), orderId)
        }
    }

    companion object {
        private val instance = CFPaymentGatewayService()

        @JvmStatic
        fun getInstance() = instance
    }
}
