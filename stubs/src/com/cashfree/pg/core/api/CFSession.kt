// Stand-in for the Cashfree payment gateway SDK (com.cashfree.pg), which is not served; called members only.
package com.cashfree.pg.core.api

import com.cashfree.pg.base.exception.CFException

class CFSession private constructor(val environment: Environment, val paymentSessionID: String, val orderId: String) {

    enum class Environment { SANDBOX, PRODUCTION }

    class CFSessionBuilder {
        private var environment = Environment.SANDBOX
        private var paymentSessionID = ""
        private var orderId = ""

        fun setEnvironment(environment: Environment) = apply { this.environment = environment }
        fun setPaymentSessionID(paymentSessionID: String) = apply { this.paymentSessionID = paymentSessionID }
        fun setOrderId(orderId: String) = apply { this.orderId = orderId }

        fun build(): CFSession {
            if (paymentSessionID.isEmpty()) throw CFException("payment_session_id is missing")
            if (orderId.isEmpty()) throw CFException("order_id is missing")
            return CFSession(environment, paymentSessionID, orderId)
        }
    }
}
